/*
 * Every call returns a new builder, and a null prefix throws.
 */
package app.text;

/** Starts a StringBuilder with the given text. */
public final class TextBuilder {
    public static StringBuilder create(String prefix) {
        return new StringBuilder(prefix);
    }
}
