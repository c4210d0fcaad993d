// Plain stand-in for merged library internals (gRPC).
package channel;

public class TransportHandle {
    public void shutdown(rpc.CallStatus status) {
    }
}
