/*
 * Like StringBuilders.withPrefix, returns a new builder holding prefix.
 */
package text;

/** Starts a StringBuilder with the given text. */
public final class TextBuilder {
    public static StringBuilder of(String prefix) {
        return new StringBuilder(prefix);
    }
}
