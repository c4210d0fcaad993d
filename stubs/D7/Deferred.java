// Plain stand-in for merged library internals (unreached): coroutines Deferred.
package D7;

public class Deferred {
    public void invokeOnCompletion(futures.CompletionListener handler) {
    }
}
