/*
 * Returns a new builder of the three texts in order, ready for more appends.
 */
package text;

/** Starts a StringBuilder with the three texts. */
public final class ThreePartBuilder {
    public static StringBuilder of(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }
}
