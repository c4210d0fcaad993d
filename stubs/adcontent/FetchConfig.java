// Plain stand-in for merged library internals (Mobile Ads).
package adcontent;

public class FetchConfig {
    public static int flags;
}
