// Plain stand-in for merged library internals (unreached): future completer.
package v;

public class CompleterState {
    public CancellationToken token;
    public SettableFuture future;
    public Object tag;
}
