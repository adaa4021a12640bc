/*
 * Holds thirteen control values copied from AppStore.config for buildPacket to encode in order A
 * to M. It also has lock-free helpers for a request counter kept in an AtomicLong, where
 * Long.MAX_VALUE means unbounded and is never changed by them.
 */
package app.telemetry;

import java.util.concurrent.atomic.AtomicLong;

import app.vehicle.ConfigBundle;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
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

    /**
     * Adding two non-negative counts can wrap past Long.MAX_VALUE into a negative sum. That case
     * returns Long.MAX_VALUE, for example for (Long.MAX_VALUE − 1) + 5.
     */
    public static long saturatedAdd(long req, long n) {
        long sum = req + n;
        if (sum < 0) {
            return Long.MAX_VALUE;
        }
        return sum;
    }

    /**
     * Retries until compareAndSet succeeds, so a change made by another thread between get and set
     * leads to a new attempt with the fresh value. Subtracting more than is held reports to
     * RxJavaPlugins.onError and stores 0; for example, 3 minus 5 stores 0.
     */
    public static void decrementRequested(AtomicLong atomicLong, long n) {
        long x, update;
        while (true) {
            x = atomicLong.get();
            if (x == Long.MAX_VALUE) {
                break;
            }
            update = x - n;
            if (update < 0) {
                RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + update));
                update = 0;
            }
            if (atomicLong.compareAndSet(x, update)) {
                break;
            }
        }
    }

    /**
     * Each value is parsed from the text of its config field, so one that does not print as a
     * number throws NumberFormatException. channelI is parsed as a float and truncated, so "1.0"
     * gives 1.
     */
    public static void loadValues() {
        ConfigBundle configBundle = AppStore.config;
        channelA = Float.parseFloat(configBundle.ctrl.pCtrl.value.toString());
        channelB = Float.parseFloat(configBundle.ctrl.pathForward.value.toString());
        channelC = Float.parseFloat(configBundle.ctrl.yawShift1.value.toString());
        channelD = Float.parseFloat(configBundle.ctrl.yawShift2.value.toString());
        channelE = Float.parseFloat(configBundle.ctrl.rollResult.value.toString());
        channelF = Float.parseFloat(configBundle.ctrl.moterSenssive.value.toString());
        channelG = Float.parseFloat(configBundle.ctrl.autoclimaxValue.value.toString());
        channelH = Float.parseFloat(configBundle.ctrl.autocaliP.value.toString());
        channelI = (int) Float.parseFloat(configBundle.ctrl.usingFrontsen.value.toString());
        channelJ = Float.parseFloat(configBundle.ctrl.inlineSensitive.value.toString());
        channelK = Float.parseFloat(configBundle.ctrl.rollP.value.toString());
        channelL = Float.parseFloat(configBundle.ctrl.weightoferr.value.toString());
        channelM = Float.parseFloat(configBundle.ctrl.rtkType.value.toString());
    }

    /**
     * Uses the same retry loop but adds with saturation, so the counter stays at Long.MAX_VALUE
     * once it gets there.
     */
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
