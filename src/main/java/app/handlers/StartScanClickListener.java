/*
 * Restarts the Bluetooth LE scan from a click: it stops the scan running on the shared callback,
 * empties the shared device list and refreshes its adapter, then starts scanning again with no
 * filters. Results are delivered to ConnectBlueToochActivity.scanCallback.
 */
package app.handlers;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.example.autodriving.ConnectBlueToochActivity;

import java.util.Collections;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

public final class StartScanClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        // 停止扫描，清空已有的列表，并通知ListView刷新，然后重新扫描
        BluetoothLeScannerCompat.getScanner().stopScan(ConnectBlueToochActivity.scanCallback);
        ConnectBlueToochActivity.deviceList.clear();
        ConnectBlueToochActivity.deviceAdapter.notifyDataSetChanged();
        BluetoothLeScannerCompat mBluetoothLeScannerCompat = BluetoothLeScannerCompat.getScanner();
        BleScanCallback scanCallback = ConnectBlueToochActivity.scanCallback;

        if (scanCallback == null) {
            throw new IllegalArgumentException("callback is null");
        }

        // A Handler on the main looper makes the scanner deliver results on the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        // setPowerSave(500, 4500) scans in repeating cycles of 500 ms scanning followed by 4500 ms
        // of rest.
        mBluetoothLeScannerCompat.startScan(Collections.emptyList(),
                new ScanSettings.Builder().setPowerSave(500L, 4500L).build(), scanCallback, handler);

    }
}
