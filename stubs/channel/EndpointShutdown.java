// Plain stand-in for merged library internals (gRPC).
package channel;

public class EndpointShutdown implements Runnable {
    public EndpointShutdown(ChannelEndpoint endpoint, rpc.CallStatus status, int kind) {
    }

    @Override
    public void run() {
    }
}
