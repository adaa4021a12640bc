/*
 * One atomic slot of type Object, so callers must cast whatever they read from it.
 */
package app.state;

import java.util.concurrent.atomic.AtomicReference;

/** State kept across the main screen's re-creation. */
public final class StateHolder {
    public static final AtomicReference<Object> value = new AtomicReference<>();
}
