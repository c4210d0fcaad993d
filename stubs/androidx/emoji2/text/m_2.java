// Plain stand-in for merged library internals (emoji2 font metadata loader).
package androidx.emoji2.text;

import android.content.Context;

import androidx.core.provider.FontsContractCompat;

public class m_2 {
    public Context a;
    public final Object d = new Object();
    public EmojiCompat.MetadataRepoLoaderCallback B;

    public FontsContractCompat.FontInfo d() {
        return null;
    }

    public void b() {
    }
}
