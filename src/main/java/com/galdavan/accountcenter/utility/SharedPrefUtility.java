/*
 * Reads and writes single string, boolean, int and date values under caller-chosen keys in one
 * private preferences file, and can wipe that file. Every save goes through getEditor and commits
 * at once. The getters open the file by the same name themselves. A key has to be read back with
 * the same type it was saved with, because SharedPreferences throws ClassCastException when the
 * stored type differs.
 */
package com.galdavan.accountcenter.utility;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

/**
 * Every method uses the single private preferences file "ADS_NAC_SHARED_PREF_DOMAIN". The getters
 * and getEditor must keep the same name or stored values are lost.
 */
public class SharedPrefUtility {

    public static void saveStringToSharedPreferences(Context context, String key,String value) {
        SharedPreferences.Editor editor = getEditor(context);
        // commit writes synchronously before returning; its boolean result is not checked.
        editor.putString(key, value).commit();
    }

    public static String getStringFromSharedPreferences(Context context, String key,String defaultValue) {
        SharedPreferences preferences = null;
        String value = null;
        preferences = context.getSharedPreferences("ADS_NAC_SHARED_PREF_DOMAIN", Context.MODE_PRIVATE);
        // The default is returned only when the key is absent.
        value = preferences.getString(key, defaultValue);
        return value;
    }

    public static void clearSharedPreferences(Context context) {

        SharedPreferences.Editor editor = getEditor(context);
        // Removes every key in the file, so it wipes the values of every caller, not just one
        // feature's.
        editor.clear().commit();

    }

    public static void saveBooleanToSharedPreferences(Context context, String key,boolean value) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putBoolean(key, value).commit();
    }

    public static boolean getBooleanFromSharedPreferences(Context context, String key,boolean defaultValue) {
        SharedPreferences preferences = null;
        boolean value;
        preferences = context.getSharedPreferences("ADS_NAC_SHARED_PREF_DOMAIN", Context.MODE_PRIVATE);
        value = preferences.getBoolean(key, defaultValue);
        return value;
    }

    public static void saveIntegerToSharedPreferences(Context context, String key,int value) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putInt(key, value).commit();
    }

    public static int getIntegerFromSharedPreferences(Context context, String key,int defaultValue) {
        SharedPreferences preferences = null;
        int value;
        preferences = context.getSharedPreferences("ADS_NAC_SHARED_PREF_DOMAIN", Context.MODE_PRIVATE);
        value = preferences.getInt(key, defaultValue);
        return value;
    }

    /**
     * The date is stored as its milliseconds since the epoch.
     */
    public static void saveDateToSharedPreferences(Context context, String key,Date value) {
        SharedPreferences.Editor editor = getEditor(context);
        // A null value throws NullPointerException here before anything is written.
        editor.putLong(key, value.getTime()).commit();
    }

    /**
     * Returns null when nothing was stored under the key.
     */
    public static Date getDateFromSharedPreferences(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences("ADS_NAC_SHARED_PREF_DOMAIN", Context.MODE_PRIVATE);
        // This check is needed because without it getLong's default of 0 would come back as the
        // epoch instead of null.
        if (!preferences.contains(key)) {
            return null;
        }
        return new Date(preferences.getLong(key, 0));
    }

    /**
     * A new editor is made on each call, so each save commits only its own key.
     */
    private static SharedPreferences.Editor getEditor(Context context){
        SharedPreferences preferences = context.getSharedPreferences("ADS_NAC_SHARED_PREF_DOMAIN", Context.MODE_PRIVATE);
        return preferences.edit();
    }
}
