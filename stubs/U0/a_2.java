// Plain stand-in for merged library internals (media3 PS seeker).
package U0;

public class a_2 {
    public static int a(int position, byte[] data) {
        return 0;
    }
}
