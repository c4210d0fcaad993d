// Plain stand-in for merged library internals (unreached): Mobile Ads setting reader.
package prefs;

import android.content.Context;

public class SettingReader {
    public static Object loadSetting(Context context, String key) {
        return null;
    }
}
