// Plain stand-in for merged library internals (unreached): Deferred completion callback.
package futures;

public class CompletionListener {
    public CompletionListener(int kind, CompleterState completer, D7.Deferred deferred) {
    }
}
