/*
 * Reads and writes a small set of app settings in one private SharedPreferences file named by
 * KEY_PREF. It stores arbitrary integers under caller-supplied keys, plus two boolean flags about
 * the opt-in prompt under fixed keys. Every method opens the file itself from the given context,
 * so a value written by one setter is seen by the matching getter.
 */
package com.ads.comenity.utility.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * This class is use for SharedPreferences utility.
 */
public class MLASharedPreferancesUtility {

    private static final String KEY_PREF = "KEY_MLA_SHARED_PREFERENCES";

    /**
     * This method is use for saving int value to
     * SharedPreferences.
     *
     * @param context Instance of activity.
     * @param key     Key of the value.
     * @param value   Value to be saved.
     */
    public static void saveIntegerToSharedPreferences(final Context context, final String key, final int value) {
        // commit() writes synchronously before returning; its success result is ignored here, as
        // it is in the flag setters.
        getEditor(context).putInt(key, value).commit();
    }

    /**
     * This method is use for getting int value from
     * SharedPreferences.
     *
     * @param context      Instance of activity.
     * @param key          Key of the value.
     * @param defaultValue Value returned when the key is missing.
     * @return value int.
     */
    public static int getIntegerFromSharedPreferences(final Context context, final String key, int defaultValue) {
        // defaultValue comes back when the key has never been saved.
        return context.getSharedPreferences(KEY_PREF, Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    /**
     * This method is use to set OptIn Shown flag to shared preferences
     * @param context - Context
     * @param isOptInShown - isOptInShown Flag
     */
    public static void setOptInShownFlag(Context context, boolean isOptInShown) {
        SharedPreferences.Editor editor = context.getSharedPreferences(KEY_PREF, Context.MODE_PRIVATE).edit();
        // This key must match the one read by isOptInShown, which treats an absent value as false.
        editor.putBoolean("KEY_IS_OPT_IN_SHOWN", isOptInShown);
        editor.commit();
    }

    /**
     * This method is use to set flag for Re-Initiate OptIn
     * @param context
     * @param isReInitiateFlag
     */
    public static void setReInitiateOptInFlag(Context context, boolean isReInitiateFlag) {
        SharedPreferences.Editor editor = context.getSharedPreferences(KEY_PREF, Context.MODE_PRIVATE).edit();
        // This key must match the one read by isReInitiateOptInEnabled, where an absent value
        // means false.
        editor.putBoolean("KEY_IS_OPT_IN_RE_INITIATE_ENABLED", isReInitiateFlag);
        editor.commit();
    }


    /**
     * This method is to provide OptIn Shown flag from shared preferences
     * @param context - Context
     * @return - true, if OptIn is already shown, false otherwise
     */
    public static boolean isOptInShown(Context context) {
        return context.getSharedPreferences(KEY_PREF, Context.MODE_PRIVATE).getBoolean("KEY_IS_OPT_IN_SHOWN", false);
    }

    /**
     * This method is to provide Re-Initiate OptIn flag from shared preferences
     * @param context - Context
     * @return - true, if Re-Initiate is enabled, false otherwise
     */
    public static boolean isReInitiateOptInEnabled(Context context) {
        return context.getSharedPreferences(KEY_PREF, Context.MODE_PRIVATE).getBoolean("KEY_IS_OPT_IN_RE_INITIATE_ENABLED", false);
    }


    /**
     * Each call returns a new editor, and changes persist only once that editor is committed, as
     * saveIntegerToSharedPreferences does in one chain.
     */
    private static SharedPreferences.Editor getEditor(final Context context) {
        return context.getSharedPreferences(KEY_PREF, Context.MODE_PRIVATE).edit();
    }
}
