/*
 * Handles a tap on a row of the scanned-device list. It stops the scan driven by
 * ConnectBlueToochActivity.scanCallback, then opens DataExchangeActivity with the tapped device as
 * the "device" extra.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.autodriving.ConnectBlueToochActivity;
import com.example.autodriving.DataExchangeActivity;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;

/**
 * Keeps a fixed reference to one ConnectBlueToochActivity. A tapped device is connected to on the
 * data exchange screen.
 */
public final class BluetoothActivityHolder implements OnItemClickListener {
    public final ConnectBlueToochActivity activity;

    public BluetoothActivityHolder(ConnectBlueToochActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Stopping the scan first means no further results change deviceList while the next screen
        // opens.
        BluetoothLeScannerCompat.getScanner().stopScan(ConnectBlueToochActivity.scanCallback);
        Intent intent = new Intent(activity, DataExchangeActivity.class);
        // position indexes deviceList directly, so the adapter must show the list in the same
        // order as deviceList.
        intent.putExtra("device", ConnectBlueToochActivity.deviceList.get(position).device);
        activity.startActivity(intent);
    }
}
