package com.quaravex.dictdroid.setup;

import android.text.TextUtils;

import com.quaravex.dictdroid.theme.AppPrefs;

/**
 * Builds the HTML pages the app's web views show.
 */
public final class HtmlUtil {

    /** A whole page around an HTML fragment, on the theme's window background. */
    public static String wrapHtml(String fragment) {
        // The background is read from AppPrefs at call time, so a page built before a theme change
        // keeps its old color. A null fragment gives an empty body.
        return "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"></head>"
                + "<body style=\"background-color:" + AppPrefs.windowBackgroundHex + "\">"
                + (fragment == null ? "" : fragment) + "</body></html>";
    }

    /** Plain text made safe to put into HTML; null gives an empty string. */
    public static String escapeText(String text) {
        return text == null ? "" : TextUtils.htmlEncode(text);
    }

    /** A page showing an already escaped error message. */
    public static String formatError(String escapedMessage) {
        // The message is inserted as it is, so callers pass it through escapeText first.
        return wrapHtml("<div style=\"color:#C00000\"><b>Error:</b> " + escapedMessage + "</div>");
    }
}
