// Plain stand-in for merged library internals (media3 WebVTT cue parser).
package v1;

import androidx.media3.common.util.ParsableByteArray;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class h_2 {
    public static Pattern a;

    public static c_2 d(String id, Matcher matcher, ParsableByteArray input, List styles) {
        return null;
    }
}
