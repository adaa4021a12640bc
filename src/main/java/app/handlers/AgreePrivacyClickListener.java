/*
 * Records agreement on the privacy screen: it opens the main screen, finishes the privacy screen,
 * and writes "isfer" as false through the activity's preferences editor.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.example.autodriving.MainActivity;
import com.example.autodriving.PrivayActivity;

public final class AgreePrivacyClickListener implements View.OnClickListener {

    public final PrivayActivity activity;

    public AgreePrivacyClickListener(PrivayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
        // The write comes after finish, which only schedules teardown; commit stores
        // synchronously, so the flag is saved before onClick returns.
        activity.editor.putBoolean("isfer", false);
        activity.editor.commit();
    }
}
