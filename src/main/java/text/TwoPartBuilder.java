/*
 * Returns a new builder of first followed by second, for further appends.
 */
package text;

/** Starts a StringBuilder with the two texts. */
public final class TwoPartBuilder {
    public static StringBuilder of(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
