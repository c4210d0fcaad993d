// Plain stand-in for merged library internals (gRPC).
package channel;

public class CallbackWrapper {
    public Object callback;
}
