/*
 * Static helpers for the controller link: hex text to bytes and back, a write of a frame to the
 * configured GATT characteristic, and float slots that loadParams fills from AppStore's vehicle
 * entries. The slots hold whatever the last loadParams call read, so it has to run after the
 * entries change for them to match.
 */
package util;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.example.autodriving.logic.tool.AppSettings;

import java.util.UUID;

import app.vehicle.VehicleData;
import store.AppStore;

/** Hex conversions, the GATT write of a frame, and the values the 6703 frame carries. */
public final class HexUtil {
    /** The farm-tool offset in metres. */
    public static float offset = 0.0f;
    /**
     * paramA to paramI follow device, antHeight, antDistance, antFB, antLR, wheelBase, fWheelBase,
     * farmToolOffset and navWidth, and stay 0 until loadParams runs.
     */
    public static float paramA;
    public static float paramB;
    public static float paramC;
    public static float paramD;
    public static float paramE;
    public static float paramF;
    public static float paramG;
    public static float paramH;
    public static float paramI;

    /** Copies the vehicle parameters into paramA..paramI in wire order. */
    public static void loadParams() {
        VehicleData v = AppStore.config.vehicle;
        // Parsing value.toString() accepts an int 0 or a float such as 2.5. A null value throws
        // NullPointerException and non-numeric text throws NumberFormatException, with the earlier
        // slots already updated.
        paramA = Float.parseFloat(v.device.value.toString());
        paramB = Float.parseFloat(v.antHeight.value.toString());
        paramC = Float.parseFloat(v.antDistance.value.toString());
        paramD = Float.parseFloat(v.antFB.value.toString());
        paramE = Float.parseFloat(v.antLR.value.toString());
        paramF = Float.parseFloat(v.wheelBase.value.toString());
        paramG = Float.parseFloat(v.fWheelBase.value.toString());
        paramH = Float.parseFloat(v.farmToolOffset.value.toString());
        paramI = Float.parseFloat(v.navWidth.value.toString());
    }

    /** The controller's characteristic whose UUID the setting of that key holds, in its service. */
    public static BluetoothGattCharacteristic characteristic(BluetoothGatt gatt, String key) {
        // getService returns null when the service is absent, and the chained call then throws.
        return gatt.getService(UUID.fromString(AppSettings.get("ble_service")))
                .getCharacteristic(UUID.fromString(AppSettings.get(key)));
    }

    /** Writes the frame's bytes to the controller's write characteristic. */
    public static void sendHex(BluetoothGatt gatt, String hex) {
        BluetoothGattCharacteristic characteristic = characteristic(gatt, "ble_write");
        // The bytes are set on the characteristic before writeCharacteristic, which writes the
        // characteristic's current value.
        characteristic.setValue(fromHex(hex));
        gatt.writeCharacteristic(characteristic);
    }

    public static byte[] fromHex(String hex) {
        // Integer division drops an odd last digit, so eb9 gives the single byte eb; digits in
        // either case parse.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /** Lowercase hex, two digits a byte. */
    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // For a byte, %02x prints the unsigned value, so -21 gives eb, which fromHex reads
            // back as the same byte.
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
