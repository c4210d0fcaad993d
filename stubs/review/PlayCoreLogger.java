// Plain stand-in for merged library internals (Play Core logger).
package review;

public class PlayCoreLogger {
    public String tag;

    public void log(String format, Object[] args) {
    }

    public static String format(String tag, String format, Object[] args) {
        return null;
    }
}
