/*
 * Writes a float decoded from a hex slice into an entry; from and to count characters, eight per
 * float.
 */
package util;

import app.telemetry.PacketCodec;
import app.vehicle.DataEntry;

public final class FieldParser {
    /** Stores the float whose IEEE-754 bits are hex[from, to) in the entry. */
    public static void setFromHex(String hex, int from, int to, DataEntry entry) {
        entry.setValue(PacketCodec.hexToFloat(hex.substring(from, to)));
    }
}
