/*
 * Hands out one shared instance whose reads go to the default SharedPreferences of
 * UnityPlayerActivity.act, so the activity must have been created before the first read.
 */
package util;

import android.preference.PreferenceManager;

import com.unity3d.player.UnityPlayerActivity;

/**
 * The app's settings, read from its default SharedPreferences.
 */
public class SettingSp {
    private static final SettingSp INSTANCE = new SettingSp();

    public static SettingSp getInstance() {
        return INSTANCE;
    }

    public String getStringValue(String key, String defValue) {
        // The preferences are fetched again on every call; a key that was never stored gives
        // defValue.
        return PreferenceManager.getDefaultSharedPreferences(UnityPlayerActivity.act).getString(key, defValue);
    }
}
