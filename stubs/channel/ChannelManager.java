// Plain stand-in for merged library internals (gRPC channel).
package channel;

public class ChannelManager {
    public static rpc.CallStatus SHUTDOWN_STATUS;
    public ChannelManager idleTimer;
    public ChannelManager balancer;
    public boolean inUse;

    public void enterIdle() {
    }

    public void cancel() {
    }

    public void requestConnection() {
    }
}
