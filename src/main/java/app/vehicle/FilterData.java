/*
 * Holds three filter settings as named DataEntry fields and as a name-to-entry HashMap built from
 * the same objects in the constructor. Equality, hashing and text cover the three fields in order
 * and then the map.
 */
package app.vehicle;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class FilterData {
    public final DataEntry gyroX;
    public final DataEntry errXY;
    public final DataEntry frontAngleXY;
    public final HashMap<String, DataEntry> hashMap;

    public FilterData(DataEntry gyroxy, DataEntry errxy, DataEntry frantangple) {
        Pair[] pairArr = new Pair[3];
        pairArr[0] = new Pair(gyroxy.name, gyroxy);
        pairArr[1] = new Pair(errxy.name, errxy);
        pairArr[2] = new Pair(frantangple.name, frantangple);
        // If two of the three entries share a name, the map ends up with fewer keys and keeps the
        // later argument's entry.
        HashMap map = MapsKt.hashMapOf(pairArr);
        this.gyroX = gyroxy;
        this.errXY = errxy;
        this.frontAngleXY = frantangple;
        this.hashMap = map;
    }

    // Unusable default constructor; always fails.
    public FilterData() {
        throw null;
    }

    public final int hashCode() {
        // For entry hashes 1, 2, 3 and a map hash of 4, this gives ((1*31+2)*31+3)*31+4 = 31810.
        return (((((this.gyroX.hashCode() * 31) + this.errXY.hashCode()) * 31) + this.frontAngleXY.hashCode()) * 31) + this.hashMap.hashCode();
    }

    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FilterData)) {
            return false;
        }
        FilterData filterData = (FilterData) other;
        return Intrinsics.areEqual(this.gyroX, filterData.gyroX) && Intrinsics.areEqual(this.errXY, filterData.errXY) && Intrinsics.areEqual(this.frontAngleXY, filterData.frontAngleXY) && Intrinsics.areEqual(this.hashMap, filterData.hashMap);
    }

    @NotNull
    public final String toString() {
        // The labels gyroxy and frantAngxy follow the constructor parameters, not the field names.
        return "FiltData(gyroxy=" + this.gyroX + ", errxy=" + this.errXY + ", frantAngxy=" + this.frontAngleXY + ", hashMap=" + this.hashMap + ')';
    }
}
