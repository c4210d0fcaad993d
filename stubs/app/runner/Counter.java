// Plain stand-in for merged library internals (unreached): capped counter.
package app.runner;

import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

public class Counter {
    public static Logger LOG;
    public AtomicLong value;
    public String name;
}
