// Plain stand-in for merged library internals (emoji2 font metadata loader: FontRequestEmojiCompatConfig's
// FontRequestMetadataLoader, package-private there).
package androidx.emoji2.text;

import android.content.Context;

import androidx.core.provider.FontsContractCompat;

public class FontMetadataLoader {
    public Context context;
    public final Object lock = new Object();
    public EmojiCompat.MetadataRepoLoaderCallback callback;

    public FontsContractCompat.FontInfo retrieveFontInfo() {
        return null;
    }

    public void cleanUp() {
    }
}
