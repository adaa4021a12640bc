/*
 * Lists BLE devices for the user to pick, checks location permission and whether Bluetooth is on,
 * and asks the server for the equipment's remaining days. onCreate wires the buttons and binds the
 * static deviceList to a BleDeviceAdapter with a slide-in animation. It then queues the HTTP
 * request and calls requestPermission. A permission prompt returns through
 * onRequestPermissionsResult into EasyPermissions, and an enable-Bluetooth prompt returns through
 * onActivityResult with request code 100. The list, adapter, scan callback, GATT objects and
 * chosen device are static, so other classes reach them without an instance.
 */
package com.example.autodriving;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.ActionClickListener;
import app.handlers.BleScanCallback;
import app.handlers.BluetoothActivityHolder;
import app.handlers.PayClickListener;
import app.handlers.ScannedDevice;
import app.handlers.StartScanClickListener;
import app.handlers.TotalDaysCallback;
import app.telemetry.Labels;

import ble.GattCallback;

import bluetooth.BluetoothHelper;

import com.example.autodriving.logic.tool.AppSettings;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.AlphaInAnimation;
import com.chad.library.adapter.base.animation.BaseAnimation;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.chad.library.adapter.base.animation.SlideInBottomAnimation;
import com.chad.library.adapter.base.animation.SlideInLeftAnimation;
import com.chad.library.adapter.base.animation.SlideInRightAnimation;

import java.util.ArrayList;
import java.util.Date;

import kotlin.NoWhenBranchMatchedException;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ConnectBlueToochActivity extends AppCompatActivity {
    public static final String LOG_TAG = "MainActivity";
    /**
     * Static and created once per process, so entries survive when the activity is recreated;
     * onCreate hands this list to the adapter.
     */
    public static ArrayList<ScannedDevice> deviceList = new ArrayList<>();
    public BluetoothAdapter bluetoothAdapter;
    public static GattCallback gattCallback;
    public static BluetoothGatt gatt;
    public static BleDeviceAdapter deviceAdapter;
    public static boolean bleConnected = false;
    public static BleScanCallback scanCallback;
    public static Date lastNotifyTime;
    public BluetoothHelper helper;
    public String leftDays;
    public static BluetoothDevice device;



    /**
     * EasyPermissions calls this method again once every permission asked for under code 9527 is
     * granted, so the else branch then runs; 9527 must match the requestPermissions call and
     * onRequestPermissionsResult.
     */
    @AfterPermissionGranted(9527)
    private void requestPermission() {
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // True only when both fine and coarse location are held.
        boolean hasPermission = EasyPermissions.hasPermissions(this, permissions);
        /**
         * 如果没有获取权限，那么弹出权限请求弹窗
         */
        if (!hasPermission) {
            EasyPermissions.requestPermissions(
                    this,
                    getResources().getString(R.string.AppNeedsPosition),
                    9527, permissions);
        } else {
            // 已经有权限了
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // 初始化蓝牙适配器
            if (bluetoothAdapter != null) {
                // When Bluetooth is already on, only a toast is shown; no scan starts here.
                if (bluetoothAdapter.isEnabled()) {
                    /**
                     * 已经打开蓝牙
                     */
                    showToast(getResources().getString(R.string.BlueToothHasOpened));
                } else {
                    // The enable prompt is shown only when the BLUETOOTH permission is granted;
                    // otherwise this branch shows nothing.
                    boolean hasConnectPermission = ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED;
                    if (hasConnectPermission) {
                        // 打开系统蓝牙设置
                        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        // Code 100 is what onActivityResult checks for.
                        startActivityForResult(intent, 100);
                    }
                }
            } else {
                /**
                 * 不支持蓝牙
                 */
                showToast(getResources().getString(R.string.YourDeviceNotSupportBT));
            }
        }
    }

    /**
     * 发起打开蓝牙的请求还需要处理返回的结果，通过onActivityResult返回
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled prompt or any other request code is ignored here.
        if (resultCode == RESULT_OK && requestCode == 100) {
            /**
             * 打开了蓝牙
             */
            if (bluetoothAdapter.isEnabled()) {
                /**
                 * 已经打开蓝牙
                 */
                showToast(getResources().getString(R.string.BlueToothHasOpened));
            } else {
                // Reached when the prompt returned RESULT_OK yet the adapter still reports
                // Bluetooth off.
                showToast(getResources().getString(R.string.PleaseOpenBlueTooth));
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_blue_tooch);
        // 蓝牙设备列表
        RecyclerView deviceListView = findViewById(R.id.rv_device);
        // 列表底部
        LinearLayout layoutFooter = findViewById(R.id.lay_button);
        // 开始扫描
        findViewById(R.id.btn_start_scan).setOnClickListener(new StartScanClickListener());
        findViewById(R.id.btn_notConnect).setOnClickListener(new ActionClickListener(this, 0));
        findViewById(R.id.btn_back).setOnClickListener(new PayClickListener(this, 0));
        // Each onCreate replaces the static scan callback and, below, the static adapter, so code
        // reading those fields sees the newest instances.
        scanCallback = new BleScanCallback();
        // 绑定蓝牙列表
        deviceAdapter = new BleDeviceAdapter(deviceList);
        deviceListView.setLayoutManager(new LinearLayoutManager(this));
        deviceAdapter.setAnimationEnable(true);
        // 列表项从右侧滑入的动画
        BaseQuickAdapter.AnimationType animationType = BaseQuickAdapter.AnimationType.SlideInRight;
        BaseAnimation animation;
        switch (animationType) {
            case AlphaIn:
                animation = new AlphaInAnimation();
                break;
            case ScaleIn:
                animation = new ScaleInAnimation();
                break;
            case SlideInBottom:
                animation = new SlideInBottomAnimation();
                break;
            case SlideInLeft:
                animation = new SlideInLeftAnimation();
                break;
            case SlideInRight:
                animation = new SlideInRightAnimation();
                break;
            default:
                // Any enum value not listed above ends here with an exception.
                throw new NoWhenBranchMatchedException();
        }
        deviceAdapter.setAnimationEnable(true);
        deviceAdapter.setAdapterAnimation(animation);
        deviceListView.setAdapter(deviceAdapter);
        // Taps on a device row go to BluetoothActivityHolder, which gets this activity.
        deviceAdapter.setOnItemClickListener(
                new BluetoothActivityHolder(this));
        // The equipment's remaining days, offered for renewal once the server answers
        new OkHttpClient().newCall(new Request.Builder().url("http://" + AppSettings.get("server_host")
                + "/equip-api/api/outside/getEquipmentInfo?equipmentCode=" + Labels.cpuId).build()).enqueue(new TotalDaysCallback(this));
        // enqueue returns at once, so the permission check runs without waiting for the server;
        // TotalDaysCallback handles the response later.
        requestPermission();
    }

    /**
     * 弹出toast
     *
     * @param msg
     */
    public final void showToast(String msg) {
        Toast.makeText(
                this,
                msg,
                Toast.LENGTH_SHORT)
                .show();
    }
    @Override
    public final void onStart() {
        super.onStart();
    }
    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the fixed code 9527 whatever requestCode was, so EasyPermissions treats every
        // result as the location request and runs requestPermission again once it is granted.
        EasyPermissions.onRequestPermissionsResult(9527, permissions, grantResults, this);
    }
}
