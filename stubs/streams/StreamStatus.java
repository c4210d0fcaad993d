// Plain stand-in for merged library internals (unreached): stream status.
package streams;

public enum StreamStatus {
    CLOSED
}
