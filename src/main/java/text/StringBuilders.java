/*
 * Returns a new builder holding prefix; a null prefix throws.
 */
package text;

/** Starts a StringBuilder with the given text. */
public final class StringBuilders {
    public static StringBuilder withPrefix(String prefix) {
        return new StringBuilder(prefix);
    }
}
