// Plain stand-in for merged library internals (unreached): Deferred completion callback.
package D1;

public class CompletionListener {
    public CompletionListener(int kind, v.CompleterState completer, D7.Deferred deferred) {
    }
}
