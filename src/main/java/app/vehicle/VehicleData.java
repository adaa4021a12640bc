/*
 * Holds nine vehicle and antenna settings as named DataEntry fields and as a HashMap from entry
 * name to entry, filled once in the constructor from the same objects. Eight fields are final.
 * navWidth is not, so assigning it a new entry leaves the map holding the entry passed to the
 * constructor. Equality, hashing and toString cover the nine fields in order and then the map.
 */
package app.vehicle;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleData {
    public final DataEntry device;
    public final DataEntry antHeight;
    public final DataEntry antDistance;
    public final DataEntry antFB;
    public final DataEntry antLR;
    public final DataEntry wheelBase;
    public final DataEntry fWheelBase;
    public final DataEntry farmToolOffset;
    /**
     * Filled from the constructor parameter navNeed; its map key is that entry's name, not the
     * field name.
     */
    public DataEntry navWidth;
    public final HashMap<String, DataEntry> hashMap;

    public VehicleData(DataEntry device, DataEntry antHeight, DataEntry antDistance, DataEntry antFB, DataEntry antLR, DataEntry wheelBase, DataEntry fWheelBase, DataEntry farmToolOffset, DataEntry navNeed) {
        // Pairs go in left to right, so an entry whose name repeats an earlier one replaces it
        // under that key. A null argument throws when its name is read.
        HashMap map = MapsKt.hashMapOf(new Pair(device.name, device), new Pair(antHeight.name, antHeight), new Pair(antDistance.name, antDistance), new Pair(antFB.name, antFB), new Pair(antLR.name, antLR), new Pair(wheelBase.name, wheelBase), new Pair(fWheelBase.name, fWheelBase), new Pair(farmToolOffset.name, farmToolOffset), new Pair(navNeed.name, navNeed));
        this.device = device;
        this.antHeight = antHeight;
        this.antDistance = antDistance;
        this.antFB = antFB;
        this.antLR = antLR;
        this.wheelBase = wheelBase;
        this.fWheelBase = fWheelBase;
        this.farmToolOffset = farmToolOffset;
        this.navWidth = navNeed;
        this.hashMap = map;
    }

    // Unusable default constructor; always fails.
    public VehicleData() {
        // throw null raises a NullPointerException, so the nine-argument constructor is the only
        // way to build one.
        throw null;
    }

    public final int hashCode() {
        // Ten-term 31-multiplier chain. With first two hashes of 2 and 3, the start is 2*31+3 =
        // 65. Each later term multiplies the running sum by 31 before adding, ending with the map
        // hash.
        return (((((((((((((((((this.device.hashCode() * 31) + this.antHeight.hashCode()) * 31) + this.antDistance.hashCode()) * 31) + this.antFB.hashCode()) * 31) + this.antLR.hashCode()) * 31) + this.wheelBase.hashCode()) * 31) + this.fWheelBase.hashCode()) * 31) + this.farmToolOffset.hashCode()) * 31) + this.navWidth.hashCode()) * 31) + this.hashMap.hashCode();
    }

    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VehicleData)) {
            return false;
        }
        VehicleData vehicleData = (VehicleData) other;
        return Intrinsics.areEqual(this.device, vehicleData.device) && Intrinsics.areEqual(this.antHeight, vehicleData.antHeight) && Intrinsics.areEqual(this.antDistance, vehicleData.antDistance) && Intrinsics.areEqual(this.antFB, vehicleData.antFB) && Intrinsics.areEqual(this.antLR, vehicleData.antLR) && Intrinsics.areEqual(this.wheelBase, vehicleData.wheelBase) && Intrinsics.areEqual(this.fWheelBase, vehicleData.fWheelBase) && Intrinsics.areEqual(this.farmToolOffset, vehicleData.farmToolOffset) && Intrinsics.areEqual(this.navWidth, vehicleData.navWidth) && Intrinsics.areEqual(this.hashMap, vehicleData.hashMap);
    }

    @NotNull
    public final String toString() {
        return "VEHIData(device=" + this.device + ", antHeight=" + this.antHeight + ", antDistance=" + this.antDistance + ", antFB=" + this.antFB + ", antLR=" + this.antLR + ", wheelBase=" + this.wheelBase + ", fWheelBase=" + this.fWheelBase + ", farmtoolOffset=" + this.farmToolOffset + ", navwidth=" + this.navWidth + ", hashMap=" + this.hashMap + ')';
    }
}
