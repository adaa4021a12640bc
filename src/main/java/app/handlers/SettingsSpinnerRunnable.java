package app.handlers;

import com.example.autodriving.SettingsActivity;

import app.telemetry.VehicleFlags;

/**
 * Restores the mode spinner to the stored VehicleFlags.flagY. The index is not range-checked
 * here.
 */
public final class SettingsSpinnerRunnable implements Runnable {

    public final SettingsActivity activity;

    public SettingsSpinnerRunnable(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SettingsActivity activity = this.activity;
        int index = VehicleFlags.flagY;
        activity.getBinding().modeSpinner.setSelection(index);
    }
}
