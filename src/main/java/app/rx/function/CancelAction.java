package app.rx.function;

/**
 * Callback for a cancel step that may throw any checked exception.
 */
public interface CancelAction {
    void cancel() throws Exception;
}
