/*
 * Holds fifteen control settings, each a named DataEntry, both as separate fields and as a HashMap
 * from entry name to entry. Callers can reach a setting directly or by its name string. The map is
 * filled once in the constructor from the same entry objects as the fields, so a value changed
 * through setValue shows through both paths. Equality, hashing and toString cover every field and
 * then the map.
 */
package app.vehicle;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class CtrlData {
    public final DataEntry pCtrl;
    public final DataEntry pathForward;
    public final DataEntry yawShift1;
    public final DataEntry yawShift2;
    public final DataEntry rollResult;
    public final DataEntry moterSenssive;
    /**
     * These nine fields are not final. Assigning a new entry to one replaces only the field, and
     * hashMap keeps the entry it was built with.
     */
    public DataEntry autoclimaxValue;
    public DataEntry autocaliP;
    public DataEntry usingFrontsen;
    public DataEntry inlineSensitive;
    public DataEntry rollP;
    public DataEntry weightoferr;
    public DataEntry rtkType;
    public DataEntry manualLevel;
    public DataEntry gpsOrGnss;
    /**
     * Keyed by each entry's name, not by the field name. hashMapOf inserts the pairs in array
     * order, so two entries with the same name leave one key holding the later entry, e.g. index
     * 14 over index 3.
     */
    public final HashMap<String, DataEntry> hashMap;

    public CtrlData(DataEntry pctrl, DataEntry pathfoward, DataEntry yawshift1, DataEntry yawshift2, DataEntry rollresult, DataEntry motersensive, DataEntry autoclimax_value, DataEntry autocalip, DataEntry usingfrontsen, DataEntry inlinessensive, DataEntry rollp, DataEntry weightoferr, DataEntry rtktype, DataEntry manuallevel, DataEntry GPSorGNSS) {
        // Every argument's name is read here, so any null argument throws before any field is set.
        Pair[] pairArr = new Pair[15];
        pairArr[0] = new Pair(pctrl.name, pctrl);
        pairArr[1] = new Pair(pathfoward.name, pathfoward);
        pairArr[2] = new Pair(yawshift1.name, yawshift1);
        pairArr[3] = new Pair(yawshift2.name, yawshift2);
        pairArr[4] = new Pair(rollresult.name, rollresult);
        pairArr[5] = new Pair(motersensive.name, motersensive);
        pairArr[6] = new Pair(autoclimax_value.name, autoclimax_value);
        pairArr[7] = new Pair(autocalip.name, autocalip);
        pairArr[8] = new Pair(usingfrontsen.name, usingfrontsen);
        pairArr[9] = new Pair(inlinessensive.name, inlinessensive);
        pairArr[10] = new Pair(rollp.name, rollp);
        pairArr[11] = new Pair(weightoferr.name, weightoferr);
        pairArr[12] = new Pair(rtktype.name, rtktype);
        pairArr[13] = new Pair(manuallevel.name, manuallevel);
        pairArr[14] = new Pair(GPSorGNSS.name, GPSorGNSS);
        HashMap map = MapsKt.hashMapOf(pairArr);
        this.pCtrl = pctrl;
        this.pathForward = pathfoward;
        this.yawShift1 = yawshift1;
        this.yawShift2 = yawshift2;
        this.rollResult = rollresult;
        this.moterSenssive = motersensive;
        this.autoclimaxValue = autoclimax_value;
        this.autocaliP = autocalip;
        this.usingFrontsen = usingfrontsen;
        this.inlineSensitive = inlinessensive;
        this.rollP = rollp;
        this.weightoferr = weightoferr;
        this.rtkType = rtktype;
        this.manualLevel = manuallevel;
        this.gpsOrGnss = GPSorGNSS;
        this.hashMap = map;
    }

    // Unusable default constructor; always fails.
    public CtrlData() {
        // throw null raises a NullPointerException, so instances come only from the
        // fifteen-argument constructor.
        throw null;
    }

    public final int hashCode() {
        // 31-multiplier chain over the fields in declaration order, finished by the map's hash.
        // With three terms of hashes 1, 2, 3 it would give (1*31+2)*31+3 = 1026. Here it runs
        // through sixteen terms, and int overflow wraps silently.
        int result = ((((((((this.pCtrl.hashCode() * 31) + this.pathForward.hashCode()) * 31) + this.yawShift1.hashCode()) * 31) + this.yawShift2.hashCode()) * 31) + this.rollResult.hashCode()) * 31;
        DataEntry dataEntry = this.moterSenssive;
        int i = 31;
        // A HashMap's hash is the sum of key-hash XOR value-hash over its entries, so it too
        // changes when any entry value changes.
        return ((((((((((((((((((((result + dataEntry.hashCode()) * i) + this.autoclimaxValue.hashCode()) * i) + this.autocaliP.hashCode()) * i) + this.usingFrontsen.hashCode()) * i) + this.inlineSensitive.hashCode()) * i) + this.rollP.hashCode()) * i) + this.weightoferr.hashCode()) * i) + this.rtkType.hashCode()) * i) + this.manualLevel.hashCode()) * i) + this.gpsOrGnss.hashCode()) * i) + this.hashMap.hashCode();
    }

    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CtrlData)) {
            return false;
        }
        CtrlData ctrlData = (CtrlData) other;
        // Compares the fields and then the maps, stopping at the first unequal pair.
        return Intrinsics.areEqual(this.pCtrl, ctrlData.pCtrl) && Intrinsics.areEqual(this.pathForward, ctrlData.pathForward) && Intrinsics.areEqual(this.yawShift1, ctrlData.yawShift1) && Intrinsics.areEqual(this.yawShift2, ctrlData.yawShift2) && Intrinsics.areEqual(this.rollResult, ctrlData.rollResult) && Intrinsics.areEqual(this.moterSenssive, ctrlData.moterSenssive) && Intrinsics.areEqual(this.autoclimaxValue, ctrlData.autoclimaxValue) && Intrinsics.areEqual(this.autocaliP, ctrlData.autocaliP) && Intrinsics.areEqual(this.usingFrontsen, ctrlData.usingFrontsen) && Intrinsics.areEqual(this.inlineSensitive, ctrlData.inlineSensitive) && Intrinsics.areEqual(this.rollP, ctrlData.rollP) && Intrinsics.areEqual(this.weightoferr, ctrlData.weightoferr) && Intrinsics.areEqual(this.rtkType, ctrlData.rtkType) && Intrinsics.areEqual(this.manualLevel, ctrlData.manualLevel) && Intrinsics.areEqual(this.gpsOrGnss, ctrlData.gpsOrGnss) && Intrinsics.areEqual(this.hashMap, ctrlData.hashMap);
    }

    @NotNull
    public final String toString() {
        // Some labels here (CTRLData, autoclimax_value, GPSorGNSS) differ from the field names, so
        // log text cannot be matched to fields by name alone.
        return "CTRLData(pCtrl=" + this.pCtrl + ", pathForward=" + this.pathForward + ", yawShift1=" + this.yawShift1 + ", yawShift2=" + this.yawShift2 + ", rollResult=" + this.rollResult + ", moterSenssive=" + this.moterSenssive + ", autoclimax_value=" + this.autoclimaxValue + ", autocaliP=" + this.autocaliP + ", usingFrontsen=" + this.usingFrontsen + ", inlineSensitive=" + this.inlineSensitive + ", rollP=" + this.rollP + ", weightoferr=" + this.weightoferr + ", rtkType=" + this.rtkType + ", manualLevel=" + this.manualLevel + ", GPSorGNSS=" + this.gpsOrGnss + ", hashMap=" + this.hashMap + ')';
    }
}
