package app.preview;

import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import java.io.IOException;
import java.util.Iterator;

import r2.k_2;

import z2.g_2;

public final class PreviewCounterKt<T> {
    public static int countValues(PreviewParameterProvider previewParameterProvider) throws IOException {
        g_2 values = previewParameterProvider.getValues();
        k_2.e(values, "<this>");
        int i = 0;
        for (Iterator iterator = values.iterator(); iterator.hasNext();) {
            iterator.next();
            i++;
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
