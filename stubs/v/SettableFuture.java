// Plain stand-in for merged library internals (unreached): future.
package v;

public class SettableFuture {
    public SettableFuture state;

    public SettableFuture(CompleterState completer) {
    }

    public boolean setException(Throwable error) {
        return false;
    }
}
