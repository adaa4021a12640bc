/*
 * Pairs a setting name with its current value; the section classes store and index these entries
 * by name.
 */
package app.vehicle;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class DataEntry {
    public final String name;
    public Object value;

    /**
     * The value must be non-null and Serializable at construction, but setValue later accepts any
     * non-null Number, which is why the field is typed Object.
     */
    public DataEntry(String name, Serializable value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.name = name;
        this.value = value;
    }

    public final void setValue(Number value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.value = value;
    }

    public final int hashCode() {
        // For a name hashing to 10 and an Integer value of 5, the result is 10*31+5 = 315.
        // Changing the value therefore changes the hash of this entry and of every section holding
        // it.
        return (this.name.hashCode() * 31) + this.value.hashCode();
    }

    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DataEntry)) {
            return false;
        }
        DataEntry dataEntry = (DataEntry) other;
        return Intrinsics.areEqual(this.name, dataEntry.name) && Intrinsics.areEqual(this.value, dataEntry.value);
    }

    @NotNull
    public final String toString() {
        return "DataBase(name=" + this.name + ", value=" + this.value + ')';
    }
}
