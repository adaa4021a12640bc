package app.telemetry;

import java.util.concurrent.atomic.AtomicLong;

import app.vehicle.ConfigBundle;
import m1.a_2;
import store.AppStore;

public final class SensorState {
    public static float channelA = 0.0f;
    public static float channelB = 0.0f;
    public static float channelC = 0.0f;
    public static float channelD = 0.0f;
    public static float channelE = 0.0f;
    public static float channelF = 0.0f;
    public static float channelG = 0.0f;
    public static float channelH = 0.0f;
    public static int channelI = 0;
    public static float channelJ = 0.0f;
    public static float channelK = 0.0f;
    public static float channelL = 0.0f;
    public static float channelM = 0.0f;

    public static long saturatedAdd(long req, long n) {
        long sum = req + n;
        if (sum < 0) {
            return Long.MAX_VALUE;
        }
        return sum;
    }

    public static void decrementRequested(AtomicLong atomicLong, long n) {
        long x, update;
        while (true) {
            x = atomicLong.get();
            if (x == Long.MAX_VALUE) {
                break;
            }
            update = x - n;
            if (update < 0) {
                a_2.b(new IllegalStateException("More produced than requested: " + update));
                update = 0;
            }
            if (atomicLong.compareAndSet(x, update)) {
                break;
            }
        }
    }

    public static void loadValues() {
        ConfigBundle configBundle = AppStore.config;
        channelA = Float.parseFloat(configBundle.ctrl.channelA.value.toString());
        channelB = Float.parseFloat(configBundle.ctrl.channelB.value.toString());
        channelC = Float.parseFloat(configBundle.ctrl.channelC.value.toString());
        channelD = Float.parseFloat(configBundle.ctrl.channelD.value.toString());
        channelE = Float.parseFloat(configBundle.ctrl.channelE.value.toString());
        channelF = Float.parseFloat(configBundle.ctrl.channelF.value.toString());
        channelG = Float.parseFloat(configBundle.ctrl.channelG.value.toString());
        channelH = Float.parseFloat(configBundle.ctrl.channelH.value.toString());
        channelI = (int) Float.parseFloat(configBundle.ctrl.channelI.value.toString());
        channelJ = Float.parseFloat(configBundle.ctrl.channelJ.value.toString());
        channelK = Float.parseFloat(configBundle.ctrl.channelK.value.toString());
        channelL = Float.parseFloat(configBundle.ctrl.channelL.value.toString());
        channelM = Float.parseFloat(configBundle.ctrl.channelM.value.toString());
    }

    public static void addCapped(AtomicLong atomicLong, long n) {
        long x, update;
        while (true) {
            x = atomicLong.get();
            if (x == Long.MAX_VALUE) {
                return;
            }
            update = saturatedAdd(x, n);
            if (atomicLong.compareAndSet(x, update)) {
                return;
            }
        }
    }
}
