// Plain stand-in for merged library internals (unreached): WAV chunk header.
package L0;

import P0.ExtractorInput;
import r0.ParsableByteArray;

public class ChunkHeader {
    public int id;
    public long size;

    public static ChunkHeader read(ExtractorInput input, ParsableByteArray scratch) {
        return null;
    }
}
