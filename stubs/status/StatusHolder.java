// Plain stand-in for merged library internals (unreached): GMS status.
package status;

public class StatusHolder {
    public StatusHolder(int code) {
    }
}
