// Plain stand-in for merged library internals (media3).
package engine;

public class CountersEvent {
    public CountersEvent(analytics.EventStamp eventTime, CounterSet counters) {
    }
}
