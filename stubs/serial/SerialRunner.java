// Plain stand-in for merged library internals.
package serial;

public class SerialRunner {
    public void scheduleNext() {
    }
}
