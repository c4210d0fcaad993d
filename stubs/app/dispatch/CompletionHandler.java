// Plain stand-in for merged library internals.
package app.dispatch;

public class CompletionHandler {
    public void complete(Object value) {
    }
}
