/*
 * Small static helpers: one starts a StringBuilder with a prefix, one appends three segments to a
 * vector path, and one returns an iterator over a single Android main dispatcher factory.
 */
package util;

import androidx.compose.ui.graphics.vector.PathBuilder;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatcherFactory;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public final class TextBuilder {

    public static StringBuilder start(String prefix) {
        return new StringBuilder(prefix);
    }

    /**
     * Only the first segment is relative; the line goes to an absolute point and the horizontal
     * line to an absolute x, so the result depends on where the path stood beforehand.
     */
    public static void appendPathSegment(PathBuilder path, float column, float row, float col, float cell) {
        path.verticalLineToRelative(column);
        path.lineTo(row, col);
        path.horizontalLineTo(cell);
    }

    public static Iterator loadServices() {
        try {
            // Any failure while creating the factory is rethrown as a ServiceConfigurationError,
            // the same error type that service loading uses.
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }
}
