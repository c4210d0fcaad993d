// Plain stand-in for merged library internals (media3 SampleQueue.SharedSampleMetadata, package-private there).
package mediasource;

import androidx.media3.exoplayer.drm.DrmSessionManager.DrmSessionReference;

public class SharedSampleMetadata {
    public DrmSessionReference drmSessionReference;
}
