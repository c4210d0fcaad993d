// Plain stand-in for merged library internals (unreached): concurrent-futures' CallbackToFutureAdapter.Completer (fields and constructor not public).
package futures;

public class CompleterState {
    public CancellationToken token;
    public SettableFuture future;
    public Object tag;
}
