// Plain stand-in for merged library internals (unreached): null checks.
package checks;

public class NullChecks {
    public static void notNull(Object value, String message) {
    }
}
