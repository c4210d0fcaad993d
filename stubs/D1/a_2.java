// Plain stand-in for merged library internals.
package D1;

public class a_2 {
    public static String l(String first, String second, String third, String fourth) {
        return null;
    }
}
