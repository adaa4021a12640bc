/*
 * Connects to the BLE device passed as the intent extra "device" as soon as the screen opens,
 * keeping the BluetoothGatt and its GattCallback in fields, then binds the send button and the
 * back button to handlers that receive this activity.
 */
package com.example.autodriving;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.OffsetActionClickListener;
import app.handlers.SettingsActionClickListener;

import ble.GattCallback;

public class DataExchangeActivity extends AppCompatActivity {
    public static final int NO_FLAGS = 0;
    public GattCallback gattCallback;
    public BluetoothGatt gatt;
    public EditText dataInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_exchange);

        // Take the device from the intent and connect.
        gattCallback = new GattCallback();
        BluetoothDevice device =
                this.getIntent().getParcelableExtra("device");
        // autoConnect is false, so Android tries a direct connection now instead of waiting in the
        // background for the device to appear; GATT events go to gattCallback.
        gatt = device.connectGatt(
                this,
                false,
                gattCallback);


        // Get the data input field.
        dataInput = findViewById(R.id.et_command);

        // Bind the settings action button.
        findViewById(R.id.btn_send_command).setOnClickListener(
                new SettingsActionClickListener(this, 0));

        // Bind the offset action button.
        findViewById(R.id.back2Main).setOnClickListener(
                new OffsetActionClickListener(this, 0));
    }
}
