// Plain stand-in for merged library internals (gRPC).
package channel;

public class EndpointHolder {
    public ChannelEndpoint endpoint;
}
