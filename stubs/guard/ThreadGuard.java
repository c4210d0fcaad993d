// Plain stand-in for merged library internals (unreached): SNTP client state.
package guard;

public class ThreadGuard {
    public static final Object lock = new Object();
    public static boolean ready;
}
