// Plain stand-in for merged library internals.
package app.runner;

import java.util.concurrent.Executor;

public class RequestHolder extends EventQueue {
    public RequestHolder runner;
    public Executor executor;
}
