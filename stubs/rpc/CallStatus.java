// Plain stand-in for merged library internals (gRPC Status).
package rpc;

public class CallStatus {
    public static CallStatus CLOSED;

    /**
     * Unlike gRPC, returns this unchanged.
     */
    public CallStatus withDescription(String description) {
        return this;
    }
}
