/*
 * One click listener serves three main-screen buttons, and the action code given at construction
 * picks its behavior. Code 0 closes the floating fragment container that ShowOverlayClickListener
 * opens and swaps the overlay buttons back. Code 1 opens the job manager screen, and any other
 * value sends a fixed command packet.
 */
package app.handlers;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.example.autodriving.MainActivity;
import com.example.autodriving.ui.job.manager.JobManagerActivity;

import app.telemetry.HexChecksum;
import app.telemetry.PacketCodec;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public ActionClickListener2(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                MainActivity mainActivity = this.activity;
                mainActivity.binding.overlayButton.setVisibility(View.VISIBLE);
                mainActivity.binding.overlayCloseButton.setVisibility(View.INVISIBLE);
                Log.d("状态信息-Main", "onCreate: close click");
                // The view is removed only while attached, because WindowManager.removeView throws
                // for a view it does not hold. A second close click is then harmless.
                if (mainActivity.fragmentContainer.isAttachedToWindow()) {
                    mainActivity.getWindowManager().removeView(mainActivity.fragmentContainer);
                    Log.d("MainActivity", "onCreate: remove view");
                    return;
                }
                return;
            }
            case 1: {
                MainActivity mainActivity = this.activity;
                mainActivity.startActivity(new Intent(mainActivity, JobManagerActivity.class));
                return;
            }
            default: {
                MainActivity mainActivity = this.activity;
                // The checksum covers only the body between the leading "eb90" and the "00" byte,
                // and it is appended last. The toast is shown only when send returns 0.
                if (PacketCodec.send("eb900904000000000000012a00" + HexChecksum.checksum("0904000000000000012a")) == 0) {
                    mainActivity.showToast(mainActivity.getResources().getString(2131755498));
                }
                return;
            }
        }
    }
}
