/*
 * Android calls these methods in order: first the connection change, then the service discovery
 * started here, then each notification. Link state goes into ConnectBlueToochActivity's static
 * fields, where other code checks whether the link is up and when data last came in.
 */
package ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;

import com.example.autodriving.ConnectBlueToochActivity;

import java.util.Date;
import java.util.UUID;

import app.telemetry.PacketCodec;
import util.HexUtil;

/**
 * The Bluetooth LE link to the vehicle controller: once connected it subscribes to the notify
 * characteristic, and every notification goes to the frame decoder.
 */
public final class GattCallback extends BluetoothGattCallback {
    /**
     * This is the standard client characteristic configuration descriptor. Writing to it tells the
     * remote device to start sending notifications.
     */
    public static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            ConnectBlueToochActivity.gatt = gatt;
            ConnectBlueToochActivity.device = gatt.getDevice();
            // Starts the silence clock at connect time, so a missing first notification is
            // measured from this moment.
            ConnectBlueToochActivity.lastNotifyTime = new Date();
            ConnectBlueToochActivity.bleConnected = true;
            // The notify characteristic can only be looked up after discovery finishes, and
            // discovery reports back in onServicesDiscovered.
            gatt.discoverServices();
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            ConnectBlueToochActivity.bleConnected = false;
            // null means there is no link at all, as opposed to a link that is merely quiet.
            ConnectBlueToochActivity.lastNotifyTime = null;
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        BluetoothGattCharacteristic characteristic = HexUtil.characteristic(gatt, "ble_notify");
        // This only turns on local delivery. The descriptor write below is what asks the device to
        // send.
        gatt.setCharacteristicNotification(characteristic, true);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG);
        // If the descriptor is missing, notifications are enabled on this side only.
        if (descriptor != null) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            gatt.writeDescriptor(descriptor);
        }
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        byte[] value = characteristic.getValue();
        ConnectBlueToochActivity.lastNotifyTime = new Date();
        // The whole notification goes to the decoder together with its length, the same call the
        // Wi-Fi link makes.
        PacketCodec.receive(value, value.length);
    }
}
