package com.quaravex.dictdroid.control;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.quaravex.dictdroid.setup.HtmlRenderer;
import com.quaravex.dictdroid.setup.HtmlUtil;
import com.quaravex.dictdroid.theme.AppPrefs;

/**
 * Shows a word's meaning, on the Search tab and in MeanActivity, at the main text size.
 */
public class MeanView extends WebView {

    public MeanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The word goes into the content description so accessibility services can read it.
     */
    public final void show(String word, String html) {
        setContentDescription(word);
        setMeaning(html);
    }

    /** Loads a stored meaning, a fragment or a whole page. */
    public final void setMeaning(String html) {
        // The zoom is set before loading, so the page is drawn at the current Settings size.
        refresh();
        // Normalizing first strips a whole page to its body, so wrapping never nests a second
        // page.
        loadDataWithBaseURL(null, HtmlUtil.wrapHtml(HtmlRenderer.normalize(html)), "text/html", "UTF-8",
                "about:blank");
    }

    /** Re-applies the main text size, as saved in Settings. */
    public final void refresh() {
        getSettings().setTextZoom(AppPrefs.getZoomScale(getContext()));
    }
}
