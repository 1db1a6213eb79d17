/*
 * Wraps one private SharedPreferences file with static getters and putters. Each read without a
 * default falls back to "", 0 or false. Each write uses apply, so later reads see the new value at
 * once while the disk write happens in the background. Lists are stored as the text of a JSON
 * array and read back item by item.
 */
package com.alnezo.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * The user's values, kept in one preference file under the key names of UserConfig.
 */
public class PreferencesUtil {

    private static final String FILE_NAME = "alnezo";

    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return get(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        get(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return getInt(context, key, 0);
    }

    public static int getInt(Context context, String key, int defValue) {
        return get(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        get(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return get(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        get(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Removes every key in the file at once, through apply like the writes.
     */
    public static void clearSharedPreference(Context context) {
        get(context).edit().clear().apply();
    }

    /**
     * Keeps the list in its order, as a JSON array of strings.
     */
    public static void saveArrayList(Context context, String key, ArrayList<String> list) {
        putString(context, key, new JSONArray(list).toString());
    }

    /**
     * A missing key reads as "[]" and gives an empty list. Text that does not parse is logged, and
     * the items added until then are returned, so callers never get null.
     */
    public static ArrayList<String> loadArrayList(Context context, String key) {
        ArrayList<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(getString(context, key, "[]"));
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
