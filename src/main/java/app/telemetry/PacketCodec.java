/*
 * Encodes and decodes the hex frames exchanged over one of two links. receive gathers incoming
 * bytes, cuts out each whole frame into rawPacket and calls parsePacket. parsePacket checks the
 * checksum and a per-header minimum length, then copies fields into shared static holders such as
 * TrackState, VehicleFlags, AppStore.config and DriveStatsHolder. buildPacket goes the other way:
 * it encodes the current settings as hex floats into lastHex, which send hands to whichever link
 * is up. A frame is eb 90, a LEN byte, the rest of the checksummed bytes, one more byte, then the
 * checksum byte.
 */
package app.telemetry;

import android.util.Log;

import com.example.autodriving.ConnectActivity;
import com.example.autodriving.ConnectBlueToochActivity;
import com.example.autodriving.ui.about.UpdateActivity;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.Objects;
import java.util.Stack;

import app.channel.DriveStatsHolder;
import app.vehicle.ConfigBundle;
import util.HexUtil;
import link.LinkTimer;
import link.SendThread;
import store.AppStore;
import track.TrajectoryPoint;
import util.FieldParser;

public final class PacketCodec {
    /**
     * The full frame from the last buildPacket call, eb 90 through the checksum, as hex.
     */
    public static String lastHex;
    /**
     * buildPacket's frame body between eb 90 and the trailing 00 and checksum, which is exactly
     * the span the checksum is taken over.
     */
    public static String payloadHex;
    /**
     * The frame parsePacket decodes. receive sets it just before each call.
     */
    public static byte[] rawPacket;
    /**
     * Collects intK values from eb 90 71 02 frames, five at a time, for the flagZ check.
     */
    public static Stack pendingStack = new Stack<>();
    /**
     * Bytes received but not yet decoded: a partial frame or fewer than three leftover bytes. Only
     * receive touches it, under the class lock.
     */
    private static final ByteArrayOutputStream incoming = new ByteArrayOutputStream();

    /**
     * Sends a hex frame over the ConnectBlueToochActivity link first, otherwise over the
     * ConnectActivity one. Returns 1 for the first, 0 when neither is connected, and 2 otherwise.
     * It returns 2 even when LinkTimer.connection is null and nothing is sent.
     */
    public static int send(String hexPayload) {
        if (ConnectBlueToochActivity.bleConnected) {
            HexUtil.sendHex(ConnectBlueToochActivity.gatt, hexPayload);
            return 1;
        } else if (!ConnectActivity.isConnected) {
            return 0;
        } else {
            if (LinkTimer.connection != null) {
                byte[] raw = HexUtil.fromHex(hexPayload);
                new SendThread(hexPayload, raw).start();
            }
            return 2;
        }
    }

    /**
     * Takes the bytes a link received and decodes each whole frame in them, one at a time: a frame
     * starts with eb 90 and is its LEN byte plus 5 bytes long. A partial frame waits for the rest.
     */
    public static synchronized void receive(byte[] data, int count) {
        // New bytes go after the leftover from earlier calls, so a frame split across two reads is
        // joined here.
        incoming.write(data, 0, count);
        byte[] buffer = incoming.toByteArray();
        int start = 0;
        while (buffer.length - start >= 3) {
            // Bytes before an eb 90 pair are dropped one at a time. Three bytes are the least
            // needed to see both the header and LEN.
            if (buffer[start] != (byte) 0xeb || buffer[start + 1] != (byte) 0x90) {
                start++;
                continue;
            }
            // The mask reads LEN as 0 to 255. For example, eb 90 04 gives a 9-byte frame, and
            // buildPacket's LEN of 0x67 gives 108.
            int length = (buffer[start + 2] & 0xff) + 5;
            if (buffer.length - start < length) {
                break;
            }
            rawPacket = Arrays.copyOfRange(buffer, start, start + length);
            // parsePacket runs inside this synchronized method, so frames are decoded one at a
            // time on the receiving thread.
            parsePacket();
            start += length;
        }
        // Only the undecoded tail is kept. A frame needing 9 bytes with 7 present waits here until
        // a later call completes it.
        incoming.reset();
        incoming.write(buffer, start, buffer.length - start);
    }

    /**
     * Builds the frame carrying the current settings. SensorState.loadValues copies the config
     * into the channels first. The body is 67 03, nine HexUtil params, four zero bytes, the
     * thirteen channels, eight zero bytes, then 00 2a: 104 bytes in all. With eb 90, 00 and the
     * checksum the frame is 108 = 0x67 + 5 bytes, as receive expects.
     */
    public static void buildPacket() {
        HexUtil.loadParams();
        SensorState.loadValues();
        payloadHex = "";
        // 67 and 03 become the LEN and type bytes, giving the header eb906703. parsePacket decodes
        // that same header back into AppStore.config.
        payloadHex = payloadHex + "6703";
        StringBuilder n = new StringBuilder(payloadHex);
        n.append(floatToHex(HexUtil.paramA));
        n.append(floatToHex(HexUtil.paramB));
        n.append(floatToHex(HexUtil.paramC));
        n.append(floatToHex(HexUtil.paramD));
        n.append(floatToHex(HexUtil.paramE));
        n.append(floatToHex(HexUtil.paramF));
        n.append(floatToHex(HexUtil.paramG));
        n.append(floatToHex(HexUtil.paramH));
        n.append(floatToHex(HexUtil.paramI));
        n.append(zeros(8));
        n.append(floatToHex(SensorState.channelA));
        n.append(floatToHex(SensorState.channelB));
        n.append(floatToHex(SensorState.channelC));
        n.append(floatToHex(SensorState.channelD));
        n.append(floatToHex(SensorState.channelE));
        n.append(floatToHex(SensorState.channelF));
        n.append(floatToHex(SensorState.channelG));
        n.append(floatToHex(SensorState.channelH));
        // channelI is an int and is widened to float so it goes out as four IEEE bytes like the
        // others.
        n.append(floatToHex((float) SensorState.channelI));
        n.append(floatToHex(SensorState.channelJ));
        n.append(floatToHex(SensorState.channelK));
        n.append(floatToHex(SensorState.channelL));
        n.append(floatToHex(SensorState.channelM));
        n.append(zeros(16));
        payloadHex = n.toString();
        payloadHex = payloadHex + HexUtil.toHex(new byte[]{0}) + "2a";
        lastHex = "eb90";
        // The sum covers the body including its trailing 00 2a, but not eb 90 or the 00 added
        // after, matching the span parsePacket checks.
        String sum = HexChecksum.checksum(payloadHex);
        lastHex += payloadHex + "00" + sum;
    }

    /**
     * Writes the float's raw IEEE 754 bits as eight hex digits, most significant first.
     * toHexString drops leading zeros, so they are restored: 1.0f gives 3f800000, 0.0f gives
     * 00000000 and -1.0f gives bf800000. The 16-digit double version gives 3ff0000000000000 for
     * 1.0.
     */
    public static String floatToHex(float n) {
        String hex = Integer.toHexString(Float.floatToIntBits(n));
        return zeros(8 - hex.length()) + hex;
    }

    public static String doubleToHex(double n) {
        String hex = Long.toHexString(Double.doubleToLongBits(n));
        return zeros(16 - hex.length()) + hex;
    }

    /**
     * BigInteger accepts values with the top bit set, such as bff0000000000000, which lie past
     * Long.MAX_VALUE. longValue keeps the low 64 bits, so that string yields -1.0. hexToFloat does
     * the same with intValue, turning bf800000 into -1.0f.
     */
    public static double hexToDouble(String hexStr) {
        long bits = new BigInteger(hexStr, 16).longValue();
        return Double.longBitsToDouble(bits);
    }

    public static float hexToFloat(String hexStr) {
        int bits = new BigInteger(hexStr, 16).intValue();
        return Float.intBitsToFloat(bits);
    }

    /**
     * The least frame length in bytes parsePacket accepts for each header; shorter frames are
     * dropped. For example, eb 90 3f 01 reads hex digits up to 122, which is byte 61. Unknown
     * headers get 0 and reach the default branch of the decoding switch.
     */
    private static int minimumLength(String head) {
        switch (head) {
            case "eb900411":
                return 6;
            case "eb900904":
                return 11;
            case "eb903805":
                return 38;
            case "eb904409":
                return 56;
            case "eb903f01":
                return 61;
            case "eb906703":
                return 104;
            case "eb906707":
                return 101;
            case "eb907102":
                return 115;
            default:
                return 0;
        }
    }

    /**
     * toHexString never gives more than 8 or 16 digits, so the padding calls never pass a negative
     * count.
     */
    public static String zeros(int n) {
        if (n == 0) {
            return "";
        }
        char[] chars = new char[n];
        Arrays.fill(chars, '0');
        return new String(chars);
    }

    /**
     * Checks the checksum, then the minimum length for the header, then copies fields by header
     * into the static holders. Offsets into received count hex digits, twice the byte index, so
     * substring(8, 16) covers bytes 4 to 7. Frames of six bytes or fewer, bad checksums, short
     * frames and unknown headers return silently.
     */
    public static void parsePacket() {
        boolean valid;
        if (rawPacket.length > 6) {
            byte[] headBytes = new byte[4];
            headBytes[0] = rawPacket[0];
            headBytes[1] = rawPacket[1];
            headBytes[2] = rawPacket[2];
            headBytes[3] = rawPacket[3];
            String head = HexUtil.toHex(headBytes);
            String received = HexUtil.toHex(rawPacket);
            int length = received.length();
            if (length >= 10) {
                // The checked span starts after eb 90 and stops before the last two bytes; the
                // last byte is the expected sum. For the frame eb 90 04 11 01 02 03 00 cs,
                // 04+11+01+02+03 = 0x1b must equal cs.
                String payload = received.substring(4, length - 4);
                String expected = received.substring(length - 2, length);
                String calculated = HexChecksum.checksum(payload);
                valid = calculated.equals(expected);
            } else {
                valid = false;
            }
            if (!valid) {
                return;
            }
            Objects.requireNonNull(head);
            if (rawPacket.length < minimumLength(head)) {
                return;
            }
            switch (head) {
                case "eb900411":
                    // Stores two bytes for UpdateActivity and answers with eb90aa over the active
                    // link.
                    UpdateActivity.sessionFlag = rawPacket[4];
                    UpdateActivity.sessionState = rawPacket[5];
                    send("eb90aa");
                    return;
                case "eb900904":
                    HexChecksum.debugState = rawPacket[4];
                    HexChecksum.panState = rawPacket[5];
                    HexChecksum.pointAState = rawPacket[6];
                    HexChecksum.pointBState = rawPacket[7];
                    HexChecksum.autoDriveState = rawPacket[8];
                    return;
                case "eb903805":
                    // Byte ranges become strings in the platform charset; any zero bytes in a
                    // range stay in the string as NUL characters.
                    Labels.cpuId = new String(Arrays.copyOfRange(rawPacket, 4, 16));
                    Labels.iccid = new String(Arrays.copyOfRange(rawPacket, 16, 36));
                    Labels.activationStatus = rawPacket[36];
                    VehicleFlags.flagV = rawPacket[37];
                    VehicleFlags.name = new String(Arrays.copyOfRange(rawPacket, 38, 58));
                    return;
                case "eb904409":
                    CalibrationData.width = hexToFloat(received.substring(8, 16));
                    CalibrationData.origin[0] = hexToDouble(received.substring(16, 32));
                    CalibrationData.origin[1] = hexToDouble(received.substring(32, 48));
                    CalibrationData.origin[2] = hexToDouble(received.substring(48, 64));
                    CalibrationData.pointA[0] = hexToFloat(received.substring(64, 72));
                    CalibrationData.pointA[1] = hexToFloat(received.substring(72, 80));
                    CalibrationData.pointB[0] = hexToFloat(received.substring(80, 88));
                    CalibrationData.pointB[1] = hexToFloat(received.substring(88, 96));
                    CalibrationData.length = hexToFloat(received.substring(96, 104));
                    CalibrationData.area = hexToFloat(received.substring(104, 112));
                    CalibrationData.jobId = new String(Arrays.copyOfRange(rawPacket, 56, 70));
                    return;
                case "eb903f01":
                    // Position, two speeds and three angles fill bytes 4 to 35, and mode is byte
                    // 36. The floats after it therefore start at byte 37, which is hex 74.
                    TrackState.position[0] = hexToFloat(received.substring(8, 16));
                    TrackState.position[1] = hexToFloat(received.substring(16, 24));
                    TrackState.position[2] = hexToFloat(received.substring(24, 32));
                    TrackState.speeds[0] = hexToFloat(received.substring(32, 40));
                    TrackState.speeds[1] = hexToFloat(received.substring(40, 48));
                    TrackState.angles[0] = hexToFloat(received.substring(48, 56));
                    // The second angle is shifted by 180, so a raw 0 becomes 180, the value
                    // TrackState starts with.
                    TrackState.angles[1] = hexToFloat(received.substring(56, 64)) + 180.0f;
                    TrackState.angles[2] = hexToFloat(received.substring(64, 72));
                    TrackState.mode = rawPacket[36];
                    TrackState.pointA[0] = hexToFloat(received.substring(74, 82));
                    TrackState.pointA[1] = hexToFloat(received.substring(82, 90));
                    TrackState.pointB[0] = hexToFloat(received.substring(90, 98));
                    TrackState.pointB[1] = hexToFloat(received.substring(98, 106));
                    TrackState.scale = hexToFloat(received.substring(106, 114));
                    TrackState.heading = hexToFloat(received.substring(114, 122));
                    int pointCount = TrackState.points.size();
                    // Index 0 is the newest point. With 600 points and no key points, 100 are
                    // kept, then the 250 even indexes from 100 to 598, then the last: 351 in all.
                    if (pointCount > 500) {
                        // Thin the track: keep the first 100 points, then every even one and those next to key points.
                        LinkedList<TrajectoryPoint> filtered = new LinkedList<>();
                        for (int i = 0; i < 100; i++) {
                            filtered.add(TrackState.points.get(i));
                        }
                        for (int i2 = 100; i2 < TrackState.points.size() - 1; i2++) {
                            if (i2 % 2 == 0 || TrackState.points.get(i2).isKey() || TrackState.points.get(i2 - 1).isKey() || TrackState.points.get(i2 + 1).isKey()) {
                                filtered.add(TrackState.points.get(i2));
                            }
                        }
                        filtered.add(TrackState.points.getLast());
                        TrackState.points = new LinkedList<>(filtered);
                    }
                    byte currentPenState = TrackState.mode;
                    // Mode 0 records nothing. If the head point is not at x, y and angle zero, a
                    // no-argument TrajectoryPoint is put at the head.
                    if (currentPenState == 0) {
                        if (TrackState.points.size() > 0 && (TrackState.points.get(0).x != 0.0f || TrackState.points.get(0).y != 0.0f || TrackState.points.get(0).angle != 0.0f)) {
                            TrackState.points.addFirst(new TrajectoryPoint());
                        }
                    } else if (currentPenState == 1) {
                        // Mode 1 records the current position, with the angle converted to radians
                        // as π/2 minus angles[1]. For example, 180 gives −π/2 and 90 gives 0.
                        TrajectoryPoint point = new TrajectoryPoint(TrackState.position[0], TrackState.position[1], (float) ((3.141592653589793d / 2.0d) - ((TrackState.angles[1] * 3.141592653589793d) / 180.0d)));
                        if (TrackState.points.size() == 0) {
                            TrackState.points.addFirst(point);
                        } else if (TrajectoryPoint.distance(point, TrackState.points.get(0)) > 0.5d && TrajectoryPoint.distance(point, TrackState.points.get(0)) < 100.0f) {
                            TrackState.points.addFirst(point);
                        }
                        int size = TrackState.points.size();
                        // Above 1000 points, the 200 oldest are dropped from the tail, bringing
                        // 1001 down to 801.
                        if (size > 1000) {
                            for (int i3 = 0; i3 < 200; i3++) {
                                TrackState.points.removeLast();
                            }
                            return;
                        }
                        return;
                    }
                    return;
                case "eb906703":
                    ConfigBundle config = AppStore.config;
                    // device and usingFrontsen are ints sent as floats and are truncated; the
                    // other fields go through FieldParser. Spans follow buildPacket's layout,
                    // skipping its four zero bytes at hex 80 to 88. manualLevel and gpsOrGnss come
                    // from hex 192 to 208, where buildPacket writes zeros.
                    config.vehicle.device.setValue((int) hexToFloat(received.substring(8, 16)));
                    FieldParser.setFromHex(received, 16, 24, config.vehicle.antHeight);
                    FieldParser.setFromHex(received, 24, 32, config.vehicle.antDistance);
                    FieldParser.setFromHex(received, 32, 40, config.vehicle.antFB);
                    FieldParser.setFromHex(received, 40, 48, config.vehicle.antLR);
                    FieldParser.setFromHex(received, 48, 56, config.vehicle.wheelBase);
                    FieldParser.setFromHex(received, 56, 64, config.vehicle.fWheelBase);
                    FieldParser.setFromHex(received, 64, 72, config.vehicle.farmToolOffset);
                    FieldParser.setFromHex(received, 72, 80, config.vehicle.navWidth);
                    FieldParser.setFromHex(received, 88, 96, config.ctrl.pCtrl);
                    FieldParser.setFromHex(received, 96, 104, config.ctrl.pathForward);
                    FieldParser.setFromHex(received, 104, 112, config.ctrl.yawShift1);
                    FieldParser.setFromHex(received, 112, 120, config.ctrl.yawShift2);
                    FieldParser.setFromHex(received, 120, 128, config.ctrl.rollResult);
                    FieldParser.setFromHex(received, 128, 136, config.ctrl.moterSenssive);
                    FieldParser.setFromHex(received, 136, 144, config.ctrl.autoclimaxValue);
                    FieldParser.setFromHex(received, 144, 152, config.ctrl.autocaliP);
                    config.ctrl.usingFrontsen.setValue((int) hexToFloat(received.substring(152, 160)));
                    FieldParser.setFromHex(received, 160, 168, config.ctrl.inlineSensitive);
                    FieldParser.setFromHex(received, 168, 176, config.ctrl.rollP);
                    FieldParser.setFromHex(received, 176, 184, config.ctrl.weightoferr);
                    FieldParser.setFromHex(received, 184, 192, config.ctrl.rtkType);
                    FieldParser.setFromHex(received, 192, 200, config.ctrl.manualLevel);
                    FieldParser.setFromHex(received, 200, 208, config.ctrl.gpsOrGnss);
                    return;
                case "eb906707":
                    Credentials.accountKey = new String(Arrays.copyOfRange(rawPacket, 4, 28));
                    Credentials.passwordKey = new String(Arrays.copyOfRange(rawPacket, 28, 52));
                    Credentials.idKey = new String(Arrays.copyOfRange(rawPacket, 52, 76));
                    Credentials.typeKey = new String(Arrays.copyOfRange(rawPacket, 76, 100));
                    ConfigStrings.keyBytes[0] = rawPacket[100];
                    return;
                case "eb907102":
                    // Bytes 4 to 13 hold single flags, three float-encoded ints fill bytes 14 to
                    // 25, and flagL is byte 26.
                    VehicleFlags.pairA[0] = rawPacket[4];
                    VehicleFlags.pairA[1] = rawPacket[5];
                    VehicleFlags.pairB[0] = rawPacket[6];
                    VehicleFlags.pairB[1] = rawPacket[7];
                    VehicleFlags.flagC = rawPacket[8];
                    VehicleFlags.flagD = rawPacket[9];
                    VehicleFlags.flagE = rawPacket[10];
                    VehicleFlags.flagF = rawPacket[11];
                    VehicleFlags.flagG = rawPacket[12];
                    VehicleFlags.flagH = rawPacket[13];
                    VehicleFlags.intI = (int) hexToFloat(received.substring(28, 36));
                    VehicleFlags.intJ = (int) hexToFloat(received.substring(36, 44));
                    VehicleFlags.intK = (int) hexToFloat(received.substring(44, 52));
                    pendingStack.push(Integer.valueOf(VehicleFlags.intK));
                    // The stack is emptied on every fifth push, so the check covers separate
                    // groups of five frames, not a sliding window. flagZ keeps its value between
                    // groups.
                    if (pendingStack.size() == 5) {
                        // The last five values are compared by value.
                        Object first = pendingStack.peek();
                        pendingStack.pop();
                        Object second = pendingStack.peek();
                        pendingStack.pop();
                        Object third = pendingStack.peek();
                        pendingStack.pop();
                        Object fourth = pendingStack.peek();
                        pendingStack.pop();
                        Object fifth = pendingStack.peek();
                        pendingStack.pop();
                        if (first.equals(second) && second.equals(third) && third.equals(fourth) && fourth.equals(fifth)) {
                            VehicleFlags.flagZ = true;
                            Log.e("TAG", "processData: 555mmkktrue");
                        } else {
                            VehicleFlags.flagZ = false;
                        }
                        pendingStack.clear();
                    }
                    VehicleFlags.flagL = rawPacket[26];
                    VehicleFlags.doublesM[0] = hexToDouble(received.substring(54, 70));
                    VehicleFlags.doublesM[1] = hexToDouble(received.substring(70, 86));
                    VehicleFlags.doublesM[2] = hexToDouble(received.substring(86, 102));
                    VehicleFlags.doublesN[0] = hexToDouble(received.substring(102, 118));
                    VehicleFlags.doublesN[1] = hexToDouble(received.substring(118, 134));
                    VehicleFlags.doublesN[2] = hexToDouble(received.substring(134, 150));
                    VehicleFlags.floatsO[0] = hexToFloat(received.substring(150, 158));
                    VehicleFlags.floatsO[1] = hexToFloat(received.substring(158, 166));
                    VehicleFlags.floatsP[0] = hexToFloat(received.substring(166, 174));
                    VehicleFlags.floatsP[1] = hexToFloat(received.substring(174, 182));
                    VehicleFlags.valueQ = hexToFloat(received.substring(182, 190));
                    VehicleFlags.valueR = hexToFloat(received.substring(190, 198));
                    VehicleFlags.valueS = hexToFloat(received.substring(198, 206));
                    VehicleFlags.valueT = (int) hexToFloat(received.substring(206, 214));
                    VehicleFlags.valueU = hexToFloat(received.substring(214, 222));
                    VehicleFlags.valueX = hexToFloat(received.substring(222, 230));
                    // The first test wins. pairA 4,4 gives 1; a 1 in either byte gives 0, so 4,1
                    // gives 0; anything else gives 2.
                    if (VehicleFlags.pairA[0] == 4 && VehicleFlags.pairA[1] == 4) {
                        DriveStatsHolder.mode = 1;
                    } else if (VehicleFlags.pairA[0] == 1 || VehicleFlags.pairA[1] == 1) {
                        DriveStatsHolder.mode = 0;
                    } else {
                        DriveStatsHolder.mode = 2;
                    }
                    DriveStatsHolder.status = VehicleFlags.flagL;
                    // 301 raises the alarm only while the last group of five intK values was not
                    // all equal.
                    if (VehicleFlags.intJ == 201 || VehicleFlags.intJ == 2001 || (VehicleFlags.intJ == 301 && !VehicleFlags.flagZ.booleanValue())) {
                        DriveStatsHolder.alarm = 1;
                    } else {
                        DriveStatsHolder.alarm = 0;
                    }
                    // flagH is a signed byte. Values 9–16 map to 1, 17–21 to 2, 22–26 to 3 and
                    // 27–31 to 4; everything else, including negatives, maps to 0.
                    if (VehicleFlags.flagH >= 9 && VehicleFlags.flagH <= 31) {
                        if (VehicleFlags.flagH < 17) {
                            DriveStatsHolder.level = 1;
                        } else if (VehicleFlags.flagH >= 17 && VehicleFlags.flagH < 22) {
                            DriveStatsHolder.level = 2;
                        } else if (VehicleFlags.flagH >= 22 && VehicleFlags.flagH < 27) {
                            DriveStatsHolder.level = 3;
                        } else {
                            DriveStatsHolder.level = 4;
                        }
                    } else {
                        DriveStatsHolder.level = 0;
                    }
                    // These values come from TrackState, so they reflect the last eb 90 3f 01
                    // frame, not this one. Speed is scaled by 3.6, and heading is multiplied by
                    // 100 and truncated, so 1.239 becomes 123.
                    DriveStatsHolder.speed = TrackState.speeds[0] * 3.6d;
                    DriveStatsHolder.scale = TrackState.scale;
                    DriveStatsHolder.heading = (int) (TrackState.heading * 100.0f);
                    DriveStatsHolder.flagG = VehicleFlags.flagG;
                    DriveStatsHolder.flagV = VehicleFlags.flagV;
                    return;
                default:
                    return;
            }
        }
    }
}
