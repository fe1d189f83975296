/*
 * Singleton access to the app's private "config_sp" preferences file. The constructor runs once,
 * when the holder class loads on the first getInstance call. It stores the preferences in a static
 * field read by every method, so App.getInstance() must already return the application by then.
 * Writes use commit, which writes synchronously and returns whether it succeeded.
 */
package com.fensaria.cloud.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.fensaria.cloud.app.App;

public class PrefsUtils {
    private static SharedPreferences sharedPreferences;

    private static class Holder {
        private static final PrefsUtils instance = new PrefsUtils();
    }

    private PrefsUtils() {
        sharedPreferences = App.getInstance().getSharedPreferences("config_sp", Context.MODE_PRIVATE);
    }

    public static PrefsUtils getInstance() {
        return Holder.instance;
    }

    public boolean putBoolean(@NonNull String key, @NonNull boolean value) {
        return sharedPreferences.edit().putBoolean(key, value).commit();
    }

    public boolean putString(@NonNull String key, @NonNull String value) {
        return sharedPreferences.edit().putString(key, value).commit();
    }

    public boolean putInt(@NonNull String key, @NonNull int value) {
        return sharedPreferences.edit().putInt(key, value).commit();
    }

    /**
     * 获取SharedPreferences数据
     *
     * @param key          键
     * @param defaultValue 默认值
     */
    public boolean getBoolean(@NonNull String key, @NonNull boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public String getString(@NonNull String key, @NonNull String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    public int getInt(@NonNull String key, @NonNull int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    public boolean clear() {
        // Removes every key in "config_sp", not only the ones written through this class.
        return sharedPreferences.edit().clear().commit();
    }
}
