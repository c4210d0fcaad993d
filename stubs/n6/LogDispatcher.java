// Plain stand-in for merged library internals (unreached): log helper.
package n6;

public class LogDispatcher {
    public static void warnWithValue(int value, String message, String tag) {
    }
}
