// Plain stand-in for merged library internals (media3 legacy subtitle util).
package W1;

public class a_2 {
    public static void H(Object subtitle, Object options, Object output) {
    }
}
