// Plain stand-in for merged library internals.
package app.callbacks;

public class ClientHolder {
    public Object registry;
}
