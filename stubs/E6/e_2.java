// Plain stand-in for merged library internals (Play Core logger).
package E6;

public class e_2 {
    public String a;

    public void a(String format, Object[] args) {
    }

    public static String f(String tag, String format, Object[] args) {
        return null;
    }
}
