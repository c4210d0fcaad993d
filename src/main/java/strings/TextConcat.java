/*
 * Plain string joins. formatPrice concatenates three strings in order. appendText adds two strings
 * to the caller's builder, changing it in place, and returns its whole content.
 */
package strings;

public final class TextConcat {

    public static String formatPrice(String first, String second, String third) {
        return first + second + third;
    }

    public static String appendText(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
