/*
 * Keeps the shared ConnectBlueToochActivity.deviceList in step with BLE scan results and refreshes
 * deviceAdapter after each result. A result that equals an entry already listed, by
 * ScannedDevice.equals, only updates that entry's rssi. Any other result is appended as a new
 * entry. A failed scan is logged and changes nothing.
 */
package app.handlers;

import android.util.Log;

import androidx.annotation.NonNull;

import com.example.autodriving.ConnectBlueToochActivity;

import java.util.Iterator;

import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

import text.TextBuilder;

public final class BleScanCallback extends ScanCallback {
    @Override
    public final void onScanResult(int callbackType, @NonNull ScanResult result) {
        Log.d(ConnectBlueToochActivity.LOG_TAG,
                TextBuilder.of("name：").append(result.getDevice().getName()).append("，rssi：").append(result.getRssi()).toString());
        ScannedDevice dev = new ScannedDevice(result.getDevice(), result.getRssi(), result.getDevice().getName());

        // The freshly built dev is only a probe in this branch and is discarded, so a listed entry
        // keeps its first name, even "UNKNOWN", and only its rssi changes; every entry that equals
        // dev is updated, not just the first.
        if (ConnectBlueToochActivity.deviceList.contains(dev)) {
            // Refresh the signal strength of the device already listed
            Iterator it = ConnectBlueToochActivity.deviceList.iterator();
            while (it.hasNext()) {
                ScannedDevice device = (ScannedDevice) it.next();
                if (device.equals(dev)) {
                    device.rssi = dev.rssi;
                }
            }
        } else {
            // The null check runs only for new entries, so list rows never show a null name.
            if (dev.deviceName == null) {
                dev.deviceName = "UNKNOWN";
            }
            ConnectBlueToochActivity.deviceList.add(dev);
        }
        // Both branches end here, so the adapter is told to redraw after every result, including
        // rssi-only updates.
        ConnectBlueToochActivity.deviceAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onScanFailed(int errorCode) {
        // A scan failure is logged with its error code.
        Log.e(ConnectBlueToochActivity.LOG_TAG, TextBuilder.of("Scan error ").append(errorCode).toString());
    }
}
