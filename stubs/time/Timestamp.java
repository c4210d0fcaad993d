// Plain stand-in for merged library internals (unreached): Firebase Timestamp.
package time;

public class Timestamp {
    public Timestamp(long seconds, int nanos) {
    }
}
