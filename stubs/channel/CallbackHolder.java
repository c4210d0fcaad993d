// Plain stand-in for merged library internals (gRPC).
package channel;

public class CallbackHolder {
    public CallbackHolder callback;

    public void invoke() {
    }
}
