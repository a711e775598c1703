package com.quaravex.dictdroid.setup;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns a stored meaning, a fragment or a whole page, into the page shown at a given text size.
 */
public final class HtmlRenderer {
    /**
     * Greedy with DOTALL and case ignored: it spans from the first body tag to the last closing
     * tag, across line breaks.
     */
    private static final Pattern BODY = Pattern.compile("<body[^>]*>(.*)</body>",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    /** The fragment inside a whole page's body, or the meaning itself when it is a fragment. */
    public static String normalize(String meaning) {
        if (meaning == null)
            return "";
        Matcher m = BODY.matcher(meaning);
        // Text with no body element is returned unchanged.
        return m.find() ? m.group(1) : meaning;
    }

    /** A whole page with the meaning's text at fontRatio times the normal size (1.0 = 100%). */
    public static String render(String meaning, float fontRatio) {
        // Rounded to a whole percent: 1.25 gives 125% and 0.333 gives 33%.
        return HtmlUtil.wrapHtml("<div style=\"font-size:" + Math.round(fontRatio * 100) + "%\">"
                + normalize(meaning) + "</div>");
    }
}
