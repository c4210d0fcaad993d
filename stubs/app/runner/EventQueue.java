// Plain stand-in for merged library internals (unreached): serial executor queue.
package app.runner;

public class EventQueue {
    public void drain() {
    }
}
