// Plain stand-in for merged library internals.
package app.runner;

public interface Stoppable {
    void stop();
}
