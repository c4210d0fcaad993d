// Plain stand-in for merged library internals (unreached): media3 Log.
package r0;

public class ParserLog {
    public static void warn(String tag, String message) {
    }
}
