package app.handlers;

import com.example.autodriving.ConnectBlueToochActivity;

/**
 * Keeps a fixed reference to one ConnectBlueToochActivity and has no behaviour of its own.
 */
public final class BluetoothActivityHolder {
    public final ConnectBlueToochActivity activity;

    public BluetoothActivityHolder(ConnectBlueToochActivity activity) {
        this.activity = activity;
    }
}
