// Plain stand-in for merged library internals (media3 PS duration reader).
package w1;

import androidx.media3.common.util.ParsableByteArray;

public class x_2 {
    public static long c(ParsableByteArray packetBuffer) {
        return 0L;
    }
}
