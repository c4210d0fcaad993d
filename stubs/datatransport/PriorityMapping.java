// Plain stand-in for merged library internals (datatransport PriorityMapping; datatransport is not served).
package datatransport;

public class PriorityMapping {
    public static Object valueOf(int value) {
        // Always null; datatransport maps the value to a Priority.
        return null;
    }
}
