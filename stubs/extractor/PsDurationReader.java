// Plain stand-in for merged library internals (media3 PS duration reader, package-private in media3).
package extractor;

import androidx.media3.common.util.ParsableByteArray;

public class PsDurationReader {
    public static long readScrValueFromPack(ParsableByteArray packetBuffer) {
        return 0L;
    }
}
