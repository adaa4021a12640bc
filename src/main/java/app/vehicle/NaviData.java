/*
 * Holds nine navigation settings, each a named DataEntry, both as final fields and as a HashMap
 * from entry name to entry. The map is built once in the constructor from the same objects.
 * Because the map and fields share entries, a value set through one is seen through the other. No
 * field can be reassigned, so the two never point at different entries. Equality, hashing and
 * toString walk the nine fields in declaration order and finish with the map.
 */
package app.vehicle;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class NaviData {
    public final DataEntry nearestGate;
    public final DataEntry carSpeed;
    public final DataEntry thetaMove;
    public final DataEntry thetaBody;
    public final DataEntry frontAngleEq;
    public final DataEntry zNoBias;
    public final DataEntry minSpeed;
    public final DataEntry stopSpeed;
    public final DataEntry frontZero;
    public final HashMap<String, DataEntry> hashMap;

    public NaviData(DataEntry gnearnow, DataEntry carSpeed, DataEntry thetamove, DataEntry thetabody, DataEntry frontangleeq, DataEntry znobias, DataEntry minspeed, DataEntry stopspeed, DataEntry frontzero) {
        // hashMapOf inserts the nine pairs left to right, so a later entry with a name already
        // used replaces the earlier one. A null argument fails here when its name is read.
        HashMap map = MapsKt.hashMapOf(new Pair(gnearnow.name, gnearnow), new Pair(carSpeed.name, carSpeed), new Pair(thetamove.name, thetamove), new Pair(thetabody.name, thetabody), new Pair(frontangleeq.name, frontangleeq), new Pair(znobias.name, znobias), new Pair(minspeed.name, minspeed), new Pair(stopspeed.name, stopspeed), new Pair(frontzero.name, frontzero));
        this.nearestGate = gnearnow;
        this.carSpeed = carSpeed;
        this.thetaMove = thetamove;
        this.thetaBody = thetabody;
        this.frontAngleEq = frontangleeq;
        this.zNoBias = znobias;
        this.minSpeed = minspeed;
        this.stopSpeed = stopspeed;
        this.frontZero = frontzero;
        this.hashMap = map;
    }

    // Unusable default constructor; always fails.
    public NaviData() {
        // throw null raises a NullPointerException, leaving the nine-argument constructor as the
        // only way to build one.
        throw null;
    }

    public final int hashCode() {
        // Ten terms in the 31-multiplier chain: nine fields, then the map. The map's hash is the
        // sum of key-hash XOR entry-hash, so any change to an entry value alters the result.
        return (((((((((((((((((this.nearestGate.hashCode() * 31) + this.carSpeed.hashCode()) * 31) + this.thetaMove.hashCode()) * 31) + this.thetaBody.hashCode()) * 31) + this.frontAngleEq.hashCode()) * 31) + this.zNoBias.hashCode()) * 31) + this.minSpeed.hashCode()) * 31) + this.stopSpeed.hashCode()) * 31) + this.frontZero.hashCode()) * 31) + this.hashMap.hashCode();
    }

    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NaviData)) {
            return false;
        }
        NaviData naviData = (NaviData) other;
        return Intrinsics.areEqual(this.nearestGate, naviData.nearestGate) && Intrinsics.areEqual(this.carSpeed, naviData.carSpeed) && Intrinsics.areEqual(this.thetaMove, naviData.thetaMove) && Intrinsics.areEqual(this.thetaBody, naviData.thetaBody) && Intrinsics.areEqual(this.frontAngleEq, naviData.frontAngleEq) && Intrinsics.areEqual(this.zNoBias, naviData.zNoBias) && Intrinsics.areEqual(this.minSpeed, naviData.minSpeed) && Intrinsics.areEqual(this.stopSpeed, naviData.stopSpeed) && Intrinsics.areEqual(this.frontZero, naviData.frontZero) && Intrinsics.areEqual(this.hashMap, naviData.hashMap);
    }

    @NotNull
    public final String toString() {
        // The first label reads gnearNow, matching the constructor parameter rather than the field
        // nearestGate.
        return "NaviData(gnearNow=" + this.nearestGate + ", carSpeed=" + this.carSpeed + ", thetaMove=" + this.thetaMove + ", thetaBody=" + this.thetaBody + ", frontAngleEq=" + this.frontAngleEq + ", znobias=" + this.zNoBias + ", minSpeed=" + this.minSpeed + ", stopSpeed=" + this.stopSpeed + ", frontZero=" + this.frontZero + ", hashMap=" + this.hashMap + ')';
    }
}
