/*
 * Adapts an AppCompatActivity to the EasyPermissions support helper: each override forwards to the
 * host activity, using ActivityCompat for permission requests and rationale checks, and the
 * activity itself for context and fragment manager.
 */
package app.permission;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

import pub.devrel.easypermissions.helper.BaseSupportPermissionsHelper;

public final class AppCompatPermissionHost extends BaseSupportPermissionsHelper<AppCompatActivity> {

    @Override
    public final void directRequestPermissions(int requestCode, @NonNull String... perms) {
        // Requests immediately with no rationale step; the result arrives in the activity's
        // onRequestPermissionsResult under requestCode.
        ActivityCompat.requestPermissions(getHost(), perms, requestCode);
    }

    @Override
    public final Context getContext() {
        return getHost();
    }

    @Override
    public final boolean shouldShowRequestPermissionRationale(@NonNull String perm) {
        return ActivityCompat.shouldShowRequestPermissionRationale(getHost(), perm);
    }

    @Override
    public final FragmentManager getSupportFragmentManager() {
        return getHost().getSupportFragmentManager();
    }

    public AppCompatPermissionHost(AppCompatActivity appCompatActivity) {
        super(appCompatActivity);
    }
}
