// Plain stand-in for merged library internals (media3 WebVTT CSS parser).
package webvtt;

import androidx.media3.common.util.ParsableByteArray;

import java.util.regex.Pattern;

public class CssParser {
    public static Pattern VOICE_NAME_PATTERN;
    public static Pattern FONT_SIZE_PATTERN;
    public ParsableByteArray scratchArray;
    public StringBuilder stringBuilder;

    public static void skipWhitespaceAndComments(ParsableByteArray input) {
    }

    /**
     * Always null here; media3 gives null only at input end.
     */
    public static String parseNextToken(ParsableByteArray input, StringBuilder builder) {
        return null;
    }

    public static String parseIdentifier(ParsableByteArray input, StringBuilder builder) {
        return null;
    }
}
