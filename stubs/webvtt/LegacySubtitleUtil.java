// Plain stand-in for merged library internals (media3 legacy subtitle util).
package webvtt;

public class LegacySubtitleUtil {
    public static void toCuesWithTiming(Object subtitle, Object options, Object output) {
    }
}
