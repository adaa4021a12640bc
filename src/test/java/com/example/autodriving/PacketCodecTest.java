/*
 * Drives the telemetry codec through its static entry points: frames built here as hex bodies go
 * into PacketCodec.receive, and results are read from shared statics such as
 * HexChecksum.debugState, TrackState.points, DriveStatsHolder and AppStore.config. That state
 * outlives each test, so reset clears the checksum flag and the track before every test.
 */
package com.example.autodriving;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

import app.channel.DriveStatsHolder;
import app.telemetry.HexChecksum;
import app.telemetry.PacketCodec;
import app.telemetry.TrackState;
import app.telemetry.VehicleFlags;
import store.AppStore;
import util.HexUtil;
import util.IdFormatter;

/** The frame rules the links rest on: checksum, length, reassembly, wire order and derived state. */
public class PacketCodecTest {

    /**
     * The eb90 prefix, then the body, one zero byte, and the checksum of the body alone, all
     * turned into bytes.
     */
    private static byte[] frame(String body) {
        return HexUtil.fromHex("eb90" + body + "00" + HexChecksum.checksum(body));
    }

    private static void receive(byte[] bytes) {
        PacketCodec.receive(bytes, bytes.length);
    }

    @Before
    public void reset() {
        // Must start at 0 so that a later 1 proves a frame was accepted.
        HexChecksum.debugState = 0;
        TrackState.points.clear();
    }

    @Test
    public void framesAreCheckedAndReassembled() {
        byte[] good = frame("0904010000000000002a");
        byte[] bad = good.clone();
        // Bumping the clone's last byte spoils the checksum, so the frame is dropped; cloning
        // keeps good intact for the reassembly half.
        bad[bad.length - 1]++;
        receive(bad);
        assertEquals(0, HexChecksum.debugState);
        // noise before a frame, and a frame split across reads
        byte[] noisy = new byte[good.length + 2];
        System.arraycopy(good, 0, noisy, 2, good.length);
        // This read holds two noise bytes plus only four frame bytes, so nothing can decode until
        // the next read completes the frame.
        receive(java.util.Arrays.copyOfRange(noisy, 0, 6));
        assertEquals(0, HexChecksum.debugState);
        receive(java.util.Arrays.copyOfRange(noisy, 6, noisy.length));
        assertEquals(1, HexChecksum.debugState);
    }

    @Test
    public void parametersGoOutAndComeBackInWireOrder() {
        AppStore.config.vehicle.device.setValue(2);
        AppStore.config.vehicle.navWidth.setValue(3.5f);
        AppStore.config.ctrl.pCtrl.setValue(1.25f);
        AppStore.config.ctrl.usingFrontsen.setValue(1);
        PacketCodec.buildPacket();
        String sent = PacketCodec.lastHex;
        assertEquals(108 * 2, sent.length());
        // Cleared so the checks below pass only if these values came back out of the frame.
        AppStore.config.vehicle.navWidth.setValue(0f);
        AppStore.config.ctrl.pCtrl.setValue(0f);
        AppStore.config.ctrl.usingFrontsen.setValue(0);
        receive(HexUtil.fromHex(sent));
        assertEquals(2, AppStore.config.vehicle.device.value);
        assertEquals(3.5f, AppStore.config.vehicle.navWidth.value);
        assertEquals(1.25f, AppStore.config.ctrl.pCtrl.value);
        assertEquals(1, AppStore.config.ctrl.usingFrontsen.value);
    }

    static String status(int pairA, int flagH, float intJ, float intK) {
        // The body holds pairA twice, flagH as one byte, three floats, and the fixed 05 that comes
        // back as flagL. It ends with 176 zero hex characters (48*2 + 4*8*2 + 2*8) before the
        // closing byte.
        String body = "7102" + String.format("%02x%02x", pairA, pairA) + "0000" + "0000000000" + String.format("%02x", flagH)
                + PacketCodec.floatToHex(0f) + PacketCodec.floatToHex(intJ) + PacketCodec.floatToHex(intK) + "05"
                + PacketCodec.zeros(48 * 2 + 4 * 8 * 2 + 2 * 8) + "2a";
        return body;
    }

    @Test
    public void statusFrameSetsFixSignalLevelAndAlarm() {
        // Traced cases: pairA 4, 1 and 2 give mode 1, 0 and 2; flagH 20, 31 and 8 give level 2, 4
        // and 0. intJ 201 sets the alarm and 0 clears it.
        receive(frame(status(4, 20, 201f, 0f)));
        assertEquals(1, DriveStatsHolder.mode);
        assertEquals(2, DriveStatsHolder.level);
        assertEquals(1, DriveStatsHolder.alarm);
        assertEquals(5, VehicleFlags.flagL);
        receive(frame(status(1, 31, 0f, 0f)));
        assertEquals(0, DriveStatsHolder.mode);
        assertEquals(4, DriveStatsHolder.level);
        assertEquals(0, DriveStatsHolder.alarm);
        receive(frame(status(2, 8, 0f, 0f)));
        assertEquals(2, DriveStatsHolder.mode);
        assertEquals(0, DriveStatsHolder.level);
    }

    private static String position(float x, float y, int pen) {
        return "3f01" + PacketCodec.floatToHex(x) + PacketCodec.floatToHex(y) + PacketCodec.zeros(6 * 8)
                + String.format("%02x", pen) + PacketCodec.zeros(6 * 8 + 8) + "2a";
    }

    @Test
    public void trackRecordsMovesAndLiftsThePen() {
        // A 0.2 step adds nothing and a 0.8 step adds a point. The pen-0 frame at y 3 adds one
        // more and leaves the first point marked as a key, while a second pen-0 frame at y 4 adds
        // none.
        receive(frame(position(1f, 1f, 1)));
        receive(frame(position(1f, 1.2f, 1)));
        assertEquals(1, TrackState.points.size());
        receive(frame(position(1f, 2f, 1)));
        assertEquals(2, TrackState.points.size());
        receive(frame(position(1f, 3f, 0)));
        assertEquals(3, TrackState.points.size());
        assertEquals(true, TrackState.points.getFirst().isKey());
        receive(frame(position(1f, 4f, 0)));
        assertEquals(3, TrackState.points.size());
    }

    @Test
    public void jobIdsAreFormattedWithDashesAndColons() {
        // Separators go after digits 4, 6, 8, 10 and 12; toHex writes two lower-case digits per
        // byte, so -1 becomes ff.
        assertEquals("2023-10-01:08:30:00", IdFormatter.format("20231001083000"));
        assertEquals("0a0bff", HexUtil.toHex(new byte[]{10, 11, -1}));
    }
}
