/*
 * When the main screen's popup is showing, posts a ViewUpdateRunnable for the held view to the UI
 * thread; when the popup is hidden it does nothing. Exceptions from posting are printed and not
 * rethrown.
 */
package app.handlers;

import android.view.View;

import com.example.autodriving.MainActivity;

public final class PopupDisplayTask implements Runnable {

    public final MainActivity activity;
    public final View view;

    public PopupDisplayTask(MainActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void run() {
        if (activity.popupWindow.isShowing()) {
            try {
                activity.runOnUiThread(new ViewUpdateRunnable(view, 1));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
