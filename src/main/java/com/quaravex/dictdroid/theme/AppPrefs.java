/*
 * Holds the app's settings in one private preferences file, reached through static getters and
 * setters that fetch the file on each call. It also holds plain static fields that other code
 * fills and reads. loadPreferences must run before azenOrder reflects the stored value, and it
 * also derives languageIndex, the LocaleTable position of the source language. Setters use apply,
 * so a stored value is returned by the next get at once. Language names and codes sit in two
 * parallel arrays matched by index.
 */
package com.quaravex.dictdroid.theme;

import android.content.Context;
import android.content.SharedPreferences;

import com.quaravex.dictdroid.enaz.R;

import java.util.ArrayList;

/**
 * The app's shared state: values kept in one preferences file, and what the open dictionary and
 * the screens publish to each other.
 */
public final class AppPrefs {
    /**
     * The one file every getter and setter here uses.
     */
    private static final String PREFS_NAME = "dictdroid_prefs";

    /**
     * Placeholder until loadPreferences replaces it with the app_name string.
     */
    public static String appName = "Dictionary";
    /** Translate tab languages; positions index this array. */
    public static final String[] languages = { "English", "Azerbaijani" };
    /**
     * Parallel to languages: the code at index i belongs to the name at index i.
     */
    private static final String[] langCodes = { "en", "az" };

    /** true for the Azerbaijani-English dictionary, false for English-Azerbaijani. */
    public static boolean azenOrder = false;
    /** LocaleTable index of the open dictionary's source language. */
    public static int languageIndex = 14;

    public static int versionCode;
    public static String versionName = "";

    public static int dictType;
    public static int dictInfo;
    public static int dictExtraInfo;
    public static String dictionaryTitle;
    public static String dictionaryName;
    public static int flagResId;
    /**
     * The page background HtmlUtil.wrapHtml writes into every meaning page.
     */
    public static String windowBackgroundHex = "#FFFFFF";

    /**
     * In-memory lists of HistoryEntry objects, shared between screens.
     */
    public static ArrayList<HistoryEntry> historyList = new ArrayList<>();
    public static ArrayList<HistoryEntry> favoriteList = new ArrayList<>();

    /** The entry a History or Favorites tap hands to MeanActivity. */
    public static String selectedWord;
    /**
     * Set together with selectedWord.
     */
    public static String selectedMeaning;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static int getInt(Context context, String key, int def) {
        return prefs(context).getInt(key, def);
    }

    private static void putInt(Context context, String key, int value) {
        // apply updates the in-memory copy at once and writes the file in the background.
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void loadPreferences(Context context) {
        appName = context.getString(R.string.app_name);
        azenOrder = prefs(context).getBoolean("azen_order", false);
        // true maps to 4, Azerbaijani in LocaleTable, and false maps to 14, English.
        languageIndex = azenOrder ? 4 : 14;
    }

    public static void setAzenOrder(Context context, boolean value) {
        // Only the field and the file change here; languageIndex keeps its old value until
        // loadPreferences runs again.
        azenOrder = value;
        prefs(context).edit().putBoolean("azen_order", value).apply();
    }

    public static void setDictionaryFile(Context context, String fileName) {
        prefs(context).edit().putString("dict_file", fileName).apply();
    }

    public static void saveVersionCode(Context context, int code) {
        putInt(context, "version_code", code);
    }

    public static int getZoomScale(Context context) {
        // A percentage used as WebView text zoom: 100 is normal size, and 125 is a quarter larger.
        return getInt(context, "zoom_scale", 100);
    }

    public static void setZoomScale(Context context, int scale) {
        putInt(context, "zoom_scale", scale);
    }

    public static int getQuickSearchZoomScale(Context context) {
        // Stored under its own key, so the quick-search size is kept apart from the main size.
        return getInt(context, "qs_zoom_scale", 100);
    }

    public static void setQuickSearchZoomScale(Context context, int scale) {
        putInt(context, "qs_zoom_scale", scale);
    }

    public static boolean isAutoLookup(Context context) {
        // Off until something stores true.
        return prefs(context).getBoolean("auto_lookup", false);
    }

    public static void setAutoLookup(Context context, boolean enabled) {
        prefs(context).edit().putBoolean("auto_lookup", enabled).apply();
    }

    public static int getFromLangPos(Context context) {
        // With the defaults 0 and 1, the Translate tab goes from English to Azerbaijani.
        return getInt(context, "from_lang_pos", 0);
    }

    public static void setFromLangPos(Context context, int position) {
        putInt(context, "from_lang_pos", position);
    }

    public static int getToLangPos(Context context) {
        return getInt(context, "to_lang_pos", 1);
    }

    public static void setToLangPos(Context context, int position) {
        putInt(context, "to_lang_pos", position);
    }

    public static int getXPosition(Context context) {
        // Defaults are position 0, 100 and size 600 by 800.
        return getInt(context, "popup_x", 0);
    }

    public static void setXPosition(Context context, int x) {
        putInt(context, "popup_x", x);
    }

    public static int getYPosition(Context context) {
        return getInt(context, "popup_y", 100);
    }

    public static void setYPosition(Context context, int y) {
        putInt(context, "popup_y", y);
    }

    public static int getPopupWidth(Context context) {
        return getInt(context, "popup_width", 600);
    }

    public static void setPopupWidth(Context context, int width) {
        putInt(context, "popup_width", width);
    }

    public static int getPopupHeight(Context context) {
        return getInt(context, "popup_height", 800);
    }

    public static void setPopupHeight(Context context, int height) {
        putInt(context, "popup_height", height);
    }

    /** "English" gives "en"; an unknown name is returned as it is. */
    public static String getLangCode(String name) {
        // The match is exact and case-sensitive, so "english" is not found and comes back as
        // "english".
        for (int i = 0; i < languages.length; i++) {
            if (languages[i].equals(name))
                return langCodes[i];
        }
        return name;
    }

    /** "az" gives "Azerbaijani"; an unknown code gives null. */
    public static String getLanguageName(String code) {
        for (int i = 0; i < langCodes.length; i++) {
            if (langCodes[i].equals(code))
                return languages[i];
        }
        // A null code matches nothing and also gives null.
        return null;
    }

    /** Scheme, host and port of the translation service the Translate tab calls. */
    public static String getTranslateHost(Context context) {
        // This default is used until setTranslateHost stores another value.
        return prefs(context).getString("translate_host", "https://translate.googleapis.com");
    }

    public static void setTranslateHost(Context context, String host) {
        prefs(context).edit().putString("translate_host", host).apply();
    }
}
