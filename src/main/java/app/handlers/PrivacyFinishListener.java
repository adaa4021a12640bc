/*
 * Click listener that finishes the held PrivayActivity, closing that screen and returning to the
 * one beneath it in the back stack.
 */
package app.handlers;

import android.view.View;

import com.example.autodriving.PrivayActivity;

public final class PrivacyFinishListener implements View.OnClickListener {

    public final PrivayActivity activity;

    public PrivacyFinishListener(PrivayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
