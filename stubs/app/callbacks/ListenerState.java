// Plain stand-in for merged library internals.
package app.callbacks;

public class ListenerState {
    public boolean pending;
}
