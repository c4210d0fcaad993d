// Plain stand-in for merged library internals (unreached): state holder.
package state;

public interface Settable {
    void setState(int state);
}
