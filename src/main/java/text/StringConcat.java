/*
 * Returns a new builder of first then second; a null second appends the text null.
 */
package text;

/** Starts a StringBuilder with the two texts. */
public final class StringConcat {
    public static StringBuilder withPrefixes(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
