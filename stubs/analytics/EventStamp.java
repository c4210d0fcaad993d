// Plain stand-in for merged library internals (media3 analytics).
package analytics;

public class EventStamp {
}
