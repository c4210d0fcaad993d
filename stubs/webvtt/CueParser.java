// Plain stand-in for merged library internals (media3 WebVTT cue parser).
package webvtt;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.text.webvtt.WebvttCueInfo;

import java.util.List;
import java.util.regex.Matcher;

public class CueParser {
    public static WebvttCueInfo parseCue(String id, Matcher matcher, ParsableByteArray input, List styles) {
        return null;
    }
}
