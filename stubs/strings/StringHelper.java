// Plain stand-in for merged library internals.
package strings;

public class StringHelper {
    public static StringBuilder join(String first, String second, String third) {
        return new StringBuilder();
    }
}
