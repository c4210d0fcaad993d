// Plain stand-in for merged library internals (media3 WebVTT cue parser).
package v1;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.text.webvtt.WebvttCueInfo;

import java.util.List;
import java.util.regex.Matcher;

public class h_2 {
    public static WebvttCueInfo d(String id, Matcher matcher, ParsableByteArray input, List styles) {
        return null;
    }
}
