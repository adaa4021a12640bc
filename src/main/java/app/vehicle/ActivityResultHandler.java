package app.vehicle;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public void onActivityResult(ActivityResult result) {
        // Any result code other than RESULT_OK, including a cancel, skips the returned data.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                // The returned extra is read but not used.
                data.getStringExtra("data");
            }
        }
    }

    // One step of the 31-based hash chain used by the data classes.
    public static int combineHash(DataEntry entry, int hash, int multiplier) {
        // Adds before multiplying: entry hash 5, hash 2 and multiplier 31 give 217. A null entry
        // throws, and overflow wraps in int arithmetic.
        return (entry.hashCode() + hash) * multiplier;
    }
}
