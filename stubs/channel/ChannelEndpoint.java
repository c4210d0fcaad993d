// Plain stand-in for merged library internals (gRPC subchannel).
package channel;

import java.util.concurrent.Executor;

public class ChannelEndpoint {
    public TransportHandle shutdownTransport;
    public Object shutdownTask;
    public Executor executor;
}
