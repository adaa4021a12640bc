package androidx.profileinstaller;

import android.content.Context;
import android.view.View;

import com.example.autodriving.R;
import com.example.autodriving.api.PayActivity;

import app.telemetry.HexChecksum;

public final class e_2 implements Runnable {

    public final int e;
    public final Object f;

    public e_2(Object target, int type) {
        this.e = type;
        this.f = target;
    }

    @Override
    public final void run() {
        switch (e) {
            case 0:
                ProfileInstaller.writeProfile((Context) f);
                break;
            case 1:
                View view = (View) f;

                // Red when the flag is 0, green otherwise
                view.findViewById(R.id.pop_a).setBackgroundColor(HexChecksum.pointAState == 0 ? 0xFFFF0000 : 0xFF00FF00);
                view.findViewById(R.id.pop_b).setBackgroundColor(HexChecksum.pointBState == 0 ? 0xFFFF0000 : 0xFF00FF00);
                view.findViewById(R.id.pop_debug).setBackgroundColor(HexChecksum.debugState == 0 ? 0xFFFF0000 : 0xFF00FF00);
                view.findViewById(R.id.pop_move).setBackgroundColor(HexChecksum.panState == 0 ? 0xFFFF0000 : 0xFF00FF00);
                break;
            default:
                PayActivity payActivity = (PayActivity) f;
                payActivity.binding.secondTextView.setText(payActivity.getResources().getString(2131755404));
                break;
        }
    }
}
