// Plain stand-in for merged library internals (media3 text: a parsed subtitle's cues and cue times).
package text;

public class SubtitleData {
    public Object cues;
    public Object cueTimes;
    public Object sortedCueTimes;
}
