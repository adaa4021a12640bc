/*
 * Polls UpdateActivity's static sessionFlag and sessionState every 200 ms on the thread that runs
 * it, and posts each valid step to the UI thread. It stops when the activity is destroyed or the
 * thread is interrupted.
 */
package updater;

import com.example.autodriving.R;
import com.example.autodriving.ui.about.UpdateActivity;

/**
 * Shows the firmware update's progress from the controller's eb900411 reports: while sessionFlag is
 * set, sessionState is the step, 0 to 9, each with its status text.
 */
public final class UpdateTask implements Runnable {
    public static final int[] STEPS = {R.string.UStart, R.string.UInModel, R.string.UStoreCMD5, R.string.UEC20InitOk,
            R.string.UEC20ClientOk, R.string.UEC20SerGetFlashOk, R.string.UEC20SerGetMD5Ok, R.string.UEC20ToF1,
            R.string.UOkRestart, R.string.UNotOkRestart};
    public final UpdateActivity activity;

    public UpdateTask(UpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        while (!activity.isDestroyed()) {
            // The state is read once, so the range check and the posted lambda use the same step.
            int state = UpdateActivity.sessionState;
            if (UpdateActivity.sessionFlag != 0 && state >= 0 && state < STEPS.length) {
                activity.runOnUiThread(() -> {
                    // The bar shows nine parts as a percent: step 0 gives 1*100/9 = 11, step 4
                    // gives 55, and steps 8 and 9 both give 100 through the cap.
                    activity.binding.progressBar.setProgress(Math.min(state + 1, 9) * 100 / 9);
                    activity.binding.statusText.setText(STEPS[state]);
                });
            }
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
