package app.permission;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

/**
 * Host for AppCompat activities. Permission calls go through ActivityCompat, and fragments come
 * from the support fragment manager rather than the platform one.
 */
public final class AppCompatPermissionHost extends SupportPermissionHost<AppCompatActivity> {

    @Override
    public final void requestPermissions(int requestCode, @NonNull String... perms) {
        // ActivityCompat takes the permissions before the request code, the reverse of this
        // method's order.
        ActivityCompat.requestPermissions(this.host, perms, requestCode);
    }

    @Override
    public final Context getContext() {
        return this.host;
    }

    @Override
    public final boolean shouldShowRationale(@NonNull String perm) {
        return ActivityCompat.shouldShowRequestPermissionRationale(this.host, perm);
    }

    @Override
    public final FragmentManager fragmentManager() {
        return this.host.getSupportFragmentManager();
    }

    public AppCompatPermissionHost(AppCompatActivity appCompatActivity) {
        super(appCompatActivity);
    }
}
