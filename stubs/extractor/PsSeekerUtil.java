// Plain stand-in for merged library internals (media3 PS seeker: PsBinarySearchSeeker's private peekIntAtPosition).
package extractor;

public class PsSeekerUtil {
    public static int peekIntAtPosition(int position, byte[] data) {
        return 0;
    }
}
