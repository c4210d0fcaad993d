// Plain stand-in for merged library internals (media3 TS extractor: its private payload readers, pending PMT count and mode).
package extractor;

import android.util.SparseArray;

public class TsExtractorState {
    public final SparseArray tsPayloadReaders = new SparseArray();
    public int remainingPmts;
    public int mode;
}
