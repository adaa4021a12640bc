/*
 * Holds eight sensor settings as named DataEntry final fields and a HashMap from entry name to
 * entry, built once in the constructor from the same objects. Since fields and map share entries,
 * a value changed with setValue is visible both ways. Equality, hashing and text cover the eight
 * fields in declaration order and then the map.
 */
package app.vehicle;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class SensorData {
    public final DataEntry dtGps;
    public final DataEntry dtImu;
    public final DataEntry angVel;
    public final DataEntry acc;
    public final DataEntry gpsPos;
    public final DataEntry heading;
    public final DataEntry gpsVel;
    public final DataEntry front;
    public final HashMap<String, DataEntry> hashMap;

    public SensorData(DataEntry dtgps, DataEntry dtimu, DataEntry angvel, DataEntry acc, DataEntry gpspos, DataEntry gpshead, DataEntry gpsvel, DataEntry front) {
        // Insertion runs left to right, so a repeated name keeps the later entry and the map holds
        // fewer than eight keys. Reading a null argument's name throws here.
        HashMap map = MapsKt.hashMapOf(new Pair(dtgps.name, dtgps), new Pair(dtimu.name, dtimu), new Pair(angvel.name, angvel), new Pair(acc.name, acc), new Pair(gpspos.name, gpspos), new Pair(gpshead.name, gpshead), new Pair(gpsvel.name, gpsvel), new Pair(front.name, front));
        this.dtGps = dtgps;
        this.dtImu = dtimu;
        this.angVel = angvel;
        this.acc = acc;
        this.gpsPos = gpspos;
        this.heading = gpshead;
        this.gpsVel = gpsvel;
        // The parameter gpshead is stored as heading; its map key still comes from the entry's own
        // name.
        this.front = front;
        this.hashMap = map;
    }

    // Unusable default constructor; always fails.
    public SensorData() {
        // throw null raises a NullPointerException, so every instance comes from the
        // eight-argument constructor.
        throw null;
    }

    public final int hashCode() {
        // Nine-term 31-multiplier chain ending with the map hash; in int arithmetic, large sums
        // wrap instead of failing.
        return (((((((((((((((this.dtGps.hashCode() * 31) + this.dtImu.hashCode()) * 31) + this.angVel.hashCode()) * 31) + this.acc.hashCode()) * 31) + this.gpsPos.hashCode()) * 31) + this.heading.hashCode()) * 31) + this.gpsVel.hashCode()) * 31) + this.front.hashCode()) * 31) + this.hashMap.hashCode();
    }

    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SensorData)) {
            return false;
        }
        SensorData sensorData = (SensorData) other;
        return Intrinsics.areEqual(this.dtGps, sensorData.dtGps) && Intrinsics.areEqual(this.dtImu, sensorData.dtImu) && Intrinsics.areEqual(this.angVel, sensorData.angVel) && Intrinsics.areEqual(this.acc, sensorData.acc) && Intrinsics.areEqual(this.gpsPos, sensorData.gpsPos) && Intrinsics.areEqual(this.heading, sensorData.heading) && Intrinsics.areEqual(this.gpsVel, sensorData.gpsVel) && Intrinsics.areEqual(this.front, sensorData.front) && Intrinsics.areEqual(this.hashMap, sensorData.hashMap);
    }

    @NotNull
    public final String toString() {
        return "SensorData(dtGps=" + this.dtGps + ", dtIMU=" + this.dtImu + ", angvel=" + this.angVel + ", acc=" + this.acc + ", gpsPos=" + this.gpsPos + ", heading=" + this.heading + ", gpsVel=" + this.gpsVel + ", front=" + this.front + ", hashMap=" + this.hashMap + ')';
    }
}
