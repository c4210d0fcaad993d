// Plain stand-in for merged library internals (unreached): media3 WavHeaderReader's chunk header (not public).
package wav;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorInput;

public class ChunkHeader {
    public int id;
    public long size;

    public static ChunkHeader read(ExtractorInput input, ParsableByteArray scratch) {
        return null;
    }
}
