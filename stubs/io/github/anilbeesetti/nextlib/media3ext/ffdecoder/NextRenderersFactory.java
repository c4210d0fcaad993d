// Stand-in for nextlib's FFmpeg NextRenderersFactory (not served): the served media3 DefaultRenderersFactory, no FFmpeg decoders.
package io.github.anilbeesetti.nextlib.media3ext.ffdecoder;

import android.content.Context;

import androidx.media3.exoplayer.DefaultRenderersFactory;

public class NextRenderersFactory extends DefaultRenderersFactory {
    public NextRenderersFactory(Context context) {
        super(context);
    }
}
