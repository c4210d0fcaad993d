// Plain stand-in for merged library internals (media3).
package engine;

public class CounterSet {
}
