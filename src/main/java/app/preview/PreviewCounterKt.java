/*
 * Counts the values a Compose PreviewParameterProvider yields by walking its sequence once and
 * discarding each item. countValuesDelegate only forwards to countValues.
 */
package app.preview;

import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import java.io.IOException;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import kotlin.sequences.Sequence;

public final class PreviewCounterKt<T> {
    public static int countValues(PreviewParameterProvider previewParameterProvider) throws IOException {
        Sequence values = previewParameterProvider.getValues();
        Intrinsics.checkNotNullParameter(values, "<this>");
        int i = 0;
        for (Iterator iterator = values.iterator(); iterator.hasNext();) {
            iterator.next();
            i++;
            // The int counter turns negative only after Integer.MAX_VALUE items, so a negative
            // value means overflow and is reported instead of returning a wrong count.
            if (i < 0) {
                throw new ArithmeticException("Count overflow has happened.");
            }
        }
        return i;
    }

    public static int countValuesDelegate(PreviewParameterProvider provider) throws IOException {
        return countValues(provider);
    }
}
