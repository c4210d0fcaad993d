// Plain stand-in for merged library internals (media3 BinarySearchSeeker.TimestampSeeker (protected)).
package P0;

import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

public interface i {
    BinarySearchSeeker.TimestampSearchResult e(ExtractorInput input, long targetTimestamp) throws IOException;

    void f();
}
