/*
 * Holds six path settings as named DataEntry final fields plus a name-to-entry HashMap built from
 * the same objects. Lookups by name and by field therefore reach the same entries. Equality,
 * hashing and text walk the six fields in order and end with the map.
 */
package app.vehicle;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class PathData {
    public final DataEntry pointA;
    public final DataEntry pointB;
    public final DataEntry abUnit;
    public final DataEntry aS;
    public final DataEntry bS;
    public final DataEntry navWidth;
    public final HashMap<String, DataEntry> hashMap;

    public PathData(DataEntry a, DataEntry b, DataEntry abUnit, DataEntry aS, DataEntry bS, DataEntry navWidth) {
        // Pairs are inserted left to right, so a later entry whose name repeats an earlier one
        // takes that key. A null argument fails when its name is read.
        HashMap map = MapsKt.hashMapOf(new Pair(a.name, a), new Pair(b.name, b), new Pair(abUnit.name, abUnit), new Pair(aS.name, aS), new Pair(bS.name, bS), new Pair(navWidth.name, navWidth));
        this.pointA = a;
        this.pointB = b;
        this.abUnit = abUnit;
        this.aS = aS;
        this.bS = bS;
        this.navWidth = navWidth;
        this.hashMap = map;
    }

    // Unusable default constructor; always fails.
    public PathData() {
        // throw null raises a NullPointerException, so only the six-argument constructor yields an
        // object.
        throw null;
    }

    public final int hashCode() {
        // Seven-term 31-multiplier chain. The map's hash depends on entry values, so setValue on
        // any entry changes the result.
        return (((((((((((this.pointA.hashCode() * 31) + this.pointB.hashCode()) * 31) + this.abUnit.hashCode()) * 31) + this.aS.hashCode()) * 31) + this.bS.hashCode()) * 31) + this.navWidth.hashCode()) * 31) + this.hashMap.hashCode();
    }

    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PathData)) {
            return false;
        }
        PathData pathData = (PathData) other;
        return Intrinsics.areEqual(this.pointA, pathData.pointA) && Intrinsics.areEqual(this.pointB, pathData.pointB) && Intrinsics.areEqual(this.abUnit, pathData.abUnit) && Intrinsics.areEqual(this.aS, pathData.aS) && Intrinsics.areEqual(this.bS, pathData.bS) && Intrinsics.areEqual(this.navWidth, pathData.navWidth) && Intrinsics.areEqual(this.hashMap, pathData.hashMap);
    }

    @NotNull
    public final String toString() {
        return "PathData(a=" + this.pointA + ", b=" + this.pointB + ", abUnit=" + this.abUnit + ", aS=" + this.aS + ", bS=" + this.bS + ", navWidth=" + this.navWidth + ", hashMap=" + this.hashMap + ')';
    }
}
