/*
 * Renders each scanned device as one list row, filling the name, MAC address and signal strength
 * of the ScannedDevice at that position into the item_device_rv layout.
 */
package com.example.autodriving;

import app.handlers.ScannedDevice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class BleDeviceAdapter extends BaseQuickAdapter<ScannedDevice, BaseViewHolder> {

    public BleDeviceAdapter(ArrayList<ScannedDevice> deviceList) {
        super(R.layout.item_device_rv, deviceList);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, ScannedDevice device) {
        // Signal strength gets a unit suffix, so an rssi of -67 shows as "-67 dBm".
        baseViewHolder.setText(R.id.tv_device_name,device.deviceName)
                .setText(R.id.tv_mac_address,device.device.getAddress())
                .setText(R.id.tv_rssi,device.rssi+" dBm");
    }
}
