/*
 * Three Robolectric tests cover the links to the controller: a Wi-Fi connection to a controller
 * process started by Stubs, a failed Wi-Fi attempt, and a Bluetooth LE scan, connect and notify
 * path on shadow Bluetooth classes. They check screen state, values decoded into DriveStatsHolder,
 * HexChecksum and TrackState, and that commands go out on the live link. Frames are built as eb90,
 * body, 00 and HexChecksum.checksum(body).
 */
package com.example.autodriving;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothGatt;

import app.channel.DriveStatsHolder;
import app.telemetry.HexChecksum;
import app.telemetry.PacketCodec;
import app.telemetry.TrackState;
import util.HexUtil;

@RunWith(RobolectricTestRunner.class)
public class LinkTest {

    @Test
    public void wifiConnectsDecodesTheControllerAndCarriesCommands() throws Exception {
        Process controller = Stubs.controller();
        // The finally block disconnects the process even when an assertion fails.
        try {
            ConnectActivity connect = Robolectric.buildActivity(ConnectActivity.class).setup().get();
            connect.findViewById(R.id.btn_wifi).performClick();
            // The button is disabled while the attempt runs and enabled again once the status
            // reads ConnectOk.
            assertTrue(!connect.findViewById(R.id.btn_wifi).isEnabled());
            Stubs.await(() -> ConnectActivity.isConnected);
            TextView status = connect.findViewById(R.id.connetStatusTV);
            Stubs.await(() -> status.getText().toString().equals(connect.getString(R.string.ConnectOk)));
            assertTrue(connect.findViewById(R.id.btn_wifi).isEnabled());
            // position (3f01) and status (7102) frames reach the decoder
            Stubs.await(() -> TrackState.position[1] > 0 && DriveStatsHolder.status == 18 && DriveStatsHolder.mode == 1);

            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            main.get().findViewById(R.id.btn_auto).performClick();
            // The auto button's effect is judged from the controller's side: autoDriveState must
            // become 1.
            Stubs.await(() -> HexChecksum.autoDriveState == 1);
            main.destroy();
        } finally {
            Stubs.disconnect(controller);
        }
    }

    @Test
    public void wifiFailureEnablesTheButtonAgain() throws Exception {
        // Starting the process and destroying it at once leaves no controller to reach, so the
        // Wi-Fi attempt has to fail.
        Stubs.controller().destroy();
        ActivityController<ConnectActivity> screen = Robolectric.buildActivity(ConnectActivity.class).setup();
        ConnectActivity connect = screen.get();
        connect.findViewById(R.id.btn_wifi).performClick();
        TextView status = connect.findViewById(R.id.connetStatusTV);
        Stubs.await(() -> status.getText().toString().equals(connect.getString(R.string.ConnectFail)));
        assertTrue(connect.findViewById(R.id.btn_wifi).isEnabled());
        assertTrue(!ConnectActivity.isConnected);
        // the screen's other buttons: the Bluetooth list, and restarting the app at its launcher
        connect.findViewById(R.id.btn_ble).performClick();
        // getNextStartedActivity removes the intent it returns, so each check sees only its own
        // tap's intent.
        assertEquals(ConnectBlueToochActivity.class.getName(), shadowOf(connect).getNextStartedActivity().getComponent().getClassName());
        connect.findViewById(R.id.btn_restart).performClick();
        assertEquals(PrivayActivity.class.getName(), shadowOf(connect).getNextStartedActivity().getComponent().getClassName());
        // a closed screen no longer follows the link
        screen.destroy();
        // sendBroadcastSync delivers at once on this thread, so the unchanged ConnectFail text
        // shows that the destroyed screen no longer receives the success broadcast.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(connect).sendBroadcastSync(new Intent("WiFiModeUtil.Connect.Succeed"));
        assertEquals(connect.getString(R.string.ConnectFail), status.getText().toString());
    }

    @Test
    public void bleScanListsTapConnectsAndNotificationsAreDecoded() throws Exception {
        Stubs.server();
        // Location and Bluetooth permissions are granted on the shadow application before the scan
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.BLUETOOTH");
        ConnectBlueToochActivity scan = Robolectric.buildActivity(ConnectBlueToochActivity.class).setup().get();
        scan.findViewById(R.id.btn_start_scan).performClick();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
        // Every callback the scanner registered gets one result for the same address at RSSI -60
        // with no scan record, then a failure code.
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettingsCallbackType.ALL, new ScanResult(device, null, -60, 0));
            // a failed scan is only logged
            callback.onScanFailed(android.bluetooth.le.ScanCallback.SCAN_FAILED_INTERNAL_ERROR);
        }
        Stubs.await(() -> ConnectBlueToochActivity.deviceList.size() == 1);
        RecyclerView list = scan.findViewById(R.id.rv_device);
        list.measure(0, 0);
        // Measuring and laying out the list binds its rows, so the first child exists to be read.
        list.layout(0, 0, 800, 400);
        TextView rssi = list.getChildAt(0).findViewById(R.id.tv_rssi);
        assertEquals("-60 dBm", rssi.getText().toString());

        // Robolectric only records started activities, so the row's intent is taken from the
        // shadow and DataExchangeActivity is built with it by hand.
        list.getChildAt(0).performClick();
        Intent exchange = shadowOf(scan).getNextStartedActivity();
        assertEquals(DataExchangeActivity.class.getName(), exchange.getComponent().getClassName());
        DataExchangeActivity console = Robolectric.buildActivity(DataExchangeActivity.class, exchange).setup().get();
        ShadowBluetoothGatt gatt = shadowOf(console.gatt);
        BluetoothGattService service = new BluetoothGattService(
                UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(
                UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_WRITE, 0);
        service.addCharacteristic(characteristic);
        // Service ffe0 holds one characteristic ffe1 that both notifies and takes writes, so one
        // object carries frames in and the console's commands out.
        gatt.addDiscoverableService(service);
        gatt.notifyConnection("00:11:22:33:44:55");
        Stubs.await(() -> ConnectBlueToochActivity.bleConnected);

        // a frame notified in two pieces is decoded once whole: button states 1 0 1 1 1
        byte[] frame = HexUtil.fromHex("eb90" + "0904010001010100002a" + "00" + HexChecksum.checksum("0904010001010100002a"));
        // The first piece is the first five bytes and ends inside the body, so the decoder has to
        // keep the partial bytes until the rest arrives.
        notify(console, characteristic, Arrays.copyOfRange(frame, 0, 5));
        notify(console, characteristic, Arrays.copyOfRange(frame, 5, frame.length));
        assertEquals(1, HexChecksum.pointAState);
        assertEquals(1, HexChecksum.autoDriveState);
        // five status reports alike silence alarm 301
        PacketCodec.pendingStack.clear();
        // PacketCodecTest.status builds the status body; pendingStack is cleared just before, so
        // only these five reports are pending.
        String status = PacketCodecTest.status(2, 8, 301f, 500f);
        for (int i = 0; i < 5; i++) {
            notify(console, characteristic, HexUtil.fromHex("eb90" + status + "00" + HexChecksum.checksum(status)));
        }
        assertEquals(0, app.channel.DriveStatsHolder.alarm);

        // the console's typed hex goes to the same connection that PacketCodec.send writes to
        ((TextView) console.findViewById(R.id.et_command)).setText("eb906703");
        console.findViewById(R.id.btn_send_command).performClick();
        // The typed text goes out as its bytes: eb906703 becomes the four bytes eb 90 67 03.
        assertArrayEquals(HexUtil.fromHex("eb906703"), gatt.getLatestWrittenBytes());
        // With only the BLE link up, send must return 1 and write to the same shadow gatt.
        assertEquals(1, PacketCodec.send("eb903805"));
        assertArrayEquals(HexUtil.fromHex("eb903805"), gatt.getLatestWrittenBytes());

        // the disconnect button drops the link though a notification has just come
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // MainActivity exists before the drop, so its connection icon and auto button can be
        // checked afterwards.
        notify(console, characteristic, frame);
        scan.findViewById(R.id.btn_notConnect).performClick();
        // A real one-second sleep and then a looper idle let the disconnect do its work and run
        // what it posted to the main thread before the checks.
        Thread.sleep(1000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(!ConnectBlueToochActivity.bleConnected);
        assertEquals(android.view.View.INVISIBLE, main.get().binding.connectionIcon.getVisibility());
        main.get().binding.autoButton.performClick();
        // Once the link is down, the auto button only toasts notConnect.
        assertEquals(main.get().getString(R.string.notConnect), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        main.destroy();
    }

    @After
    public void dropLinks() {
        // These flags are static, so each test resets them to keep its link out of the next test.
        ConnectBlueToochActivity.bleConnected = false;
        ConnectBlueToochActivity.lastNotifyTime = null;
        ConnectActivity.isConnected = false;
    }

    private static void notify(DataExchangeActivity console, BluetoothGattCharacteristic characteristic, byte[] value) {
        characteristic.setValue(value);
        // The gatt callback is called directly, as a real notification would call it; setValue
        // first keeps the characteristic's stored value equal to the bytes passed.
        shadowOf(console.gatt).getGattCallback().onCharacteristicChanged(console.gatt, characteristic, value);
    }

    private static final class ScanSettingsCallbackType {
        /**
         * CALLBACK_TYPE_ALL_MATCHES under a short name for the scan results the test feeds.
         */
        static final int ALL = android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES;
    }
}
