// Plain stand-in for merged library internals (media3 BinarySearchSeeker.TimestampSeeker (protected)).
package extractor;

import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

public interface TimestampSeeker {
    BinarySearchSeeker.TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetTimestamp) throws IOException;

    void onSeekFinished();
}
