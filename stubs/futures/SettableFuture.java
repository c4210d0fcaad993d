// Plain stand-in for merged library internals (unreached): CallbackToFutureAdapter.SafeFuture (not public).
package futures;

public class SettableFuture {
    public SettableFuture state;

    public SettableFuture(CompleterState completer) {
    }

    /**
     * Stores nothing and returns false; the real future completes and returns true if it was
     * pending.
     */
    public boolean setException(Throwable error) {
        return false;
    }
}
