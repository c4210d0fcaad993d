// Plain stand-in for merged library internals (unreached): counter update task.
package counters;

public class CounterTask {
    public long savedValue;
    public Object counter;
}
