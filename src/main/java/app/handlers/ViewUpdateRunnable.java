/*
 * These runnables are posted to the UI thread and reach their target through a plain Object. Each
 * case casts target to the type it needs without checking it, so a target that doesn't match type
 * throws ClassCastException when the runnable runs.
 */
package app.handlers;

import android.content.Context;
import android.view.View;

import androidx.profileinstaller.ProfileInstaller;

import com.example.autodriving.R;
import com.example.autodriving.api.PayActivity;

import app.telemetry.HexChecksum;

/**
 * A view change run on the UI thread; type picks it: 0 writes the app's profile, 1 colours the
 * AB-line menu by the controller's states, any other shows the payment screen's paid status.
 */
public final class ViewUpdateRunnable implements Runnable {

    /**
     * Picks the branch in run: 0, 1, or any other value.
     */
    public final int type;
    /**
     * The object type depends on type: a Context for 0, a View that holds the pop_ views for 1, or
     * a PayActivity otherwise.
     */
    public final Object target;

    public ViewUpdateRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                ProfileInstaller.writeProfile((Context) target);
                break;
            case 1:
                // The four pop_ ids must be inside this view, or findViewById finds nothing and
                // the colour call fails.
                View view = (View) target;

                // Red when the flag is 0, green otherwise
                view.findViewById(R.id.pop_a).setBackgroundColor(HexChecksum.pointAState == 0 ? 0xFFFF0000 : 0xFF00FF00);
                view.findViewById(R.id.pop_b).setBackgroundColor(HexChecksum.pointBState == 0 ? 0xFFFF0000 : 0xFF00FF00);
                view.findViewById(R.id.pop_debug).setBackgroundColor(HexChecksum.debugState == 0 ? 0xFFFF0000 : 0xFF00FF00);
                view.findViewById(R.id.pop_move).setBackgroundColor(HexChecksum.panState == 0 ? 0xFFFF0000 : 0xFF00FF00);
                break;
            default:
                // PayStatusPollTask reaches this branch by posting type 2 once the order is paid.
                PayActivity payActivity = (PayActivity) target;
                payActivity.binding.secondTextView.setText(payActivity.getResources().getString(R.string.hasPayed));
                break;
        }
    }
}
