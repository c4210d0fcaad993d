// Plain stand-in for merged library internals (unreached): Mobile Ads dependencies.
package config;

import util.DisplayUtils;

public class AdsDependencies {
    public static final AdsDependencies INSTANCE = new AdsDependencies();
    public DisplayUtils displayUtils;
}
