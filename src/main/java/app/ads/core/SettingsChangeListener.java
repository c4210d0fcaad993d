/*
 * Preference listener that reloads one fixed setting into the shared cache reference whenever any
 * key in the watched preferences changes.
 */
package app.ads.core;

import android.content.Context;
import android.content.SharedPreferences;

import prefs.SettingReader;

public final class SettingsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final AppEnvironment cache;
    public final Context context;
    public final String key;

    public SettingsChangeListener(AppEnvironment cache, Context context, String key) {
        this.cache = cache;
        this.context = context;
        this.key = key;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // The changed key argument is ignored, so every change, related or not, reloads the stored
        // key and replaces the cached value.
        this.cache.settingCacheRef.set(SettingReader.loadSetting(this.context, this.key));
    }
}
