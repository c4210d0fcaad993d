// Plain stand-in for merged library internals (gRPC).
package rpc;

public class CallCallback {
    public void onReady() {
    }
}
