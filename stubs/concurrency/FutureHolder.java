// Plain stand-in for merged library internals.
package concurrency;

public class FutureHolder {
    public Object future;
}
