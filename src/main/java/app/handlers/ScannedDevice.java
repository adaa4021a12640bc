/*
 * Holds one Bluetooth scan result, and equality depends only on the device's address, so repeated
 * results for the same device with a different rssi or name compare equal; comparison with any
 * other type falls back to Object identity.
 */
package app.handlers;

import android.bluetooth.BluetoothDevice;

public final class ScannedDevice {

    public BluetoothDevice device;
    public int rssi;
    public String deviceName;

    public ScannedDevice(BluetoothDevice device, int rssi, String deviceName) {
        this.device = device;
        this.rssi = rssi;
        this.deviceName = deviceName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ScannedDevice) {
            return this.device.getAddress().equals(((ScannedDevice) obj).device.getAddress());
        }
        return super.equals(obj);
    }
}
