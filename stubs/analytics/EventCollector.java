// Plain stand-in for merged library internals (media3 analytics).
package analytics;

public class EventCollector {
    public EventCollector queue;
    public Object readingPeriod;

    public EventStamp createEventTime(mediasource.PeriodId periodId) {
        return null;
    }

    public void dispatch(EventStamp eventTime, int event, Object value) {
    }
}
