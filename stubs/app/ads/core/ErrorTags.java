// Plain stand-in for merged library internals (unreached): Mobile Ads error tags.
package app.ads.core;

public class ErrorTags {
    public static int tag;
}
