/*
 * Groups six configuration sections (vehicle, control, navigation, path, sensor and filter) into
 * one value object. Equality, hashing and text output go through the sections in that fixed order
 * and pass each call on to the section's own equals, hashCode or toString. As a result, the
 * bundle's hash changes whenever any entry value inside a section changes.
 */
package app.vehicle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigBundle {
    public final VehicleData vehicle;
    public final CtrlData ctrl;
    public final NaviData navi;
    public final PathData path;
    public final SensorData sensor;
    public final FilterData filter;

    public ConfigBundle(VehicleData vehicle, CtrlData ctrl, NaviData navi, PathData path, SensorData sensor, FilterData filter) {
        this.vehicle = vehicle;
        this.ctrl = ctrl;
        this.navi = navi;
        this.path = path;
        this.sensor = sensor;
        this.filter = filter;
    }

    @NotNull
    public final String toString() {
        // Each section starts on its own line after a 12-space indent, and the text ends with a
        // newline plus eight spaces.
        return "\n            VEHI: " + this.vehicle + "\n            CTRL:  " + this.ctrl + "\n            NAVI:  " + this.navi + "\n            PATH:  " + this.path + "\n            SENSOR:  " + this.sensor + "\n            FILT:  " + this.filter + "\n        ";
    }

    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConfigBundle)) {
            return false;
        }
        ConfigBundle configBundle = (ConfigBundle) other;
        // areEqual accepts null sections, while hashCode below dereferences all six, so hashing
        // needs every section set.
        return Intrinsics.areEqual(this.vehicle, configBundle.vehicle) && Intrinsics.areEqual(this.ctrl, configBundle.ctrl) && Intrinsics.areEqual(this.navi, configBundle.navi) && Intrinsics.areEqual(this.path, configBundle.path) && Intrinsics.areEqual(this.sensor, configBundle.sensor) && Intrinsics.areEqual(this.filter, configBundle.filter);
    }

    public final int hashCode() {
        return (((((((((this.vehicle.hashCode() * 31) + this.ctrl.hashCode()) * 31) + this.navi.hashCode()) * 31) + this.path.hashCode()) * 31) + this.sensor.hashCode()) * 31) + this.filter.hashCode();
    }
}
