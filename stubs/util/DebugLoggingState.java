// Plain stand-in for merged library internals (unreached): Mobile Ads debug logging state.
package util;

public class DebugLoggingState {
    public static final Object lock = new Object();
    public static boolean loggingEnabled;
    public static boolean loggingForced;
}
