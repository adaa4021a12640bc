package app.permission;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatActivity;

/**
 * host is public and not final, so it can be reassigned after construction.
 */
public abstract class PermissionHost<T> {
    public T host;

    public PermissionHost(@NonNull T host) {
        this.host = host;
    }

    @NonNull
    public static PermissionHost<? extends Activity> forActivity(Activity appCompatActivity) {
        // AppCompatActivity is itself an Activity, so this test must come first or every activity
        // would get the plain host.
        if (appCompatActivity instanceof AppCompatActivity) {
            return new AppCompatPermissionHost((AppCompatActivity) appCompatActivity);
        }
        return new ActivityPermissionHost(appCompatActivity);
    }

    public abstract Context getContext();

    public abstract void requestPermissions(int requestCode, @NonNull String... perms);

    public abstract void requestWithRationale(@NonNull String message, @NonNull String positiveText, @NonNull String negativeText, @StyleRes int theme, int requestCode, @NonNull String... perms);

    public abstract boolean shouldShowRationale(@NonNull String perm);
}
