// Plain stand-in for merged library internals (media3).
package mediasource;

public class PeriodId {
}
