// Plain stand-in for merged library internals (media3 WebVTT CSS parser).
package v1;

import androidx.media3.common.util.ParsableByteArray;

import java.util.regex.Pattern;

public class a_2 {
    public static Pattern c;
    public static Pattern d;
    public ParsableByteArray a;
    public StringBuilder b;

    public static void c(ParsableByteArray input) {
    }

    public static String b(ParsableByteArray input, StringBuilder builder) {
        return null;
    }

    public static String a(ParsableByteArray input, StringBuilder builder) {
        return null;
    }
}
