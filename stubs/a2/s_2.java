// Plain stand-in for merged library internals (media3 subtitle parser default).
package a2;

import androidx.media3.extractor.text.Subtitle;

public class s_2 {
    public static Subtitle a(Object parser, byte[] data, int length) {
        return null;
    }
}
