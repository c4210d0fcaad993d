// Plain stand-in for merged library internals (a string concatenation the shrinker outlined).
package outlined;

public class StringConcat {
    public static String concat(String first, String second, String third, String fourth) {
        return null;
    }
}
