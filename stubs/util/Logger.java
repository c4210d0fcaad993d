// Plain stand-in for merged library internals (unreached): Mobile Ads logger.
package util;

public class Logger {
    public static void error(String message, Throwable error) {
    }

    public static void debug(String message) {
    }
}
