/*
 * Builds one static ConfigBundle when the class loads, holding every named DataEntry in six
 * groups. entries() returns the vehicle and control entries as a new list. The list is new, but
 * its elements are the shared entries: adding to the list leaves config alone, while setValue on
 * an element changes what every reader of config sees.
 */
package store;

import app.vehicle.ConfigBundle;
import app.vehicle.CtrlData;
import app.vehicle.DataEntry;
import app.vehicle.FilterData;
import app.vehicle.NaviData;
import app.vehicle.PathData;
import app.vehicle.SensorData;
import app.vehicle.VehicleData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The vehicle controller's parameters, one entry per name. The 6703 frame carries the vehicle and
 * control entries in the order they are declared here.
 */
public final class AppStore {
    /**
     * Every entry starts at zero: device and usingfrontsen through the int overload, the rest as
     * 0.0f. Readers such as HexUtil.loadParams parse value.toString(), which works for either.
     */
    public static final ConfigBundle config = new ConfigBundle(
            new VehicleData(entry("device", 0), entry("antHeight"), entry("antDistance"), entry("antFB"), entry("antLR"),
                    entry("wheelBase"), entry("fWheelBase"), entry("farmtoolOffset"), entry("navWidth")),
            new CtrlData(entry("pCtrl"), entry("pathforward"), entry("yawShift1"), entry("yawShift2"), entry("rollResult"),
                    entry("moterSenssive"), entry("autoclimax_value"), entry("autocaliP"), entry("usingfrontsen", 0),
                    entry("inlineSensitive"), entry("rollP"), entry("weightoferr"), entry("rtkType"), entry("manualLevel"),
                    entry("GPSorGNSS")),
            new NaviData(entry("gnearNow"), entry("carSpeed"), entry("thetaMove"), entry("thetaBody"), entry("frontAngleEq"),
                    entry("znobias"), entry("minSpeed"), entry("stopSpeed"), entry("frontZero")),
            new PathData(entry("a"), entry("b"), entry("abUnit"), entry("aS"), entry("bS"), entry("pathNavWidth")),
            new SensorData(entry("dtGps"), entry("dtIMU"), entry("angvel"), entry("acc"), entry("gpsPos"), entry("heading"),
                    entry("gpsVel"), entry("front")),
            new FilterData(entry("gyroXY"), entry("errXY"), entry("frontAngleXY")));

    private static DataEntry entry(String name) {
        return new DataEntry(name, 0.0f);
    }

    private static DataEntry entry(String name, int value) {
        return new DataEntry(name, value);
    }

    /** The vehicle and control entries, in wire order. */
    public static List<DataEntry> entries() {
        VehicleData v = config.vehicle;
        CtrlData c = config.ctrl;
        // Nine vehicle entries then fifteen control entries, 24 in all; the navigation, path,
        // sensor and filter groups are not in the list.
        return new ArrayList<>(Arrays.asList(v.device, v.antHeight, v.antDistance, v.antFB, v.antLR, v.wheelBase,
                v.fWheelBase, v.farmToolOffset, v.navWidth, c.pCtrl, c.pathForward, c.yawShift1, c.yawShift2, c.rollResult,
                c.moterSenssive, c.autoclimaxValue, c.autocaliP, c.usingFrontsen, c.inlineSensitive, c.rollP, c.weightoferr,
                c.rtkType, c.manualLevel, c.gpsOrGnss));
    }
}
