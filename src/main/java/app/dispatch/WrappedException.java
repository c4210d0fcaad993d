/*
 * Checked exception created either with nothing or around a cause.
 */
package app.dispatch;

public final class WrappedException extends Exception {

    public WrappedException() {}

    public WrappedException(Throwable cause) {
        super(cause);
    }
}
