/*
 * Runs the Search tab of MainActivity. Typing should scroll the word list to the first entry at or
 * after the text, and a tap or Done on an exact match should flip to the meaning view and record
 * the word. Pausing the activity is expected to store the history, so reopening the database reads
 * it back. The fixture fixes the English-Azerbaijani order and a zoom of 130 before initializing,
 * and the test later checks both.
 */
package com.quaravex.dictdroid.enaz;

import android.app.Application;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quaravex.dictdroid.fragment.SearchFragment;
import com.quaravex.dictdroid.setup.DictionarySetup;
import com.quaravex.dictdroid.storage.HistoryDatabase;
import com.quaravex.dictdroid.theme.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Search tab's job: type a word, the list moves to it, a tap shows its meaning and records it. */
@RunWith(RobolectricTestRunner.class)
public class SearchLookupTest {
    @Before
    public void openEnglishAzerbaijani() {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setAzenOrder(app, false);
        // The value 130 is checked later against the meaning view's text zoom.
        AppPrefs.setZoomScale(app, 130);
        DictionarySetup.initialize(app);
        SearchFragment.viewState = 0;
    }

    @Test
    public void typeTapAndDoneShowTheMeaningAndRecordIt() {
        // visible() attaches the window, so the list lays out rows and getChildAt(0) returns a
        // real row.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        MainActivity main = controller.get();
        EditText box = main.findViewById(R.id.searchBox);
        SearchFragment search = main.getSearchFragment();
        ListView list = search.wordList;

        box.setText("hous");
        // The scroll after a text change runs only once the main looper is idled.
        ShadowLooper.idleMainLooper();
        // "hous" is not a word, so the list lands on the next entry, "house" at index 28.
        assertEquals(28, list.getFirstVisiblePosition());
        TextView row = list.getChildAt(0).findViewById(R.id.word);
        assertEquals("house", row.getText().toString());
        // Both the position and the row id are 28, the index of "house".
        list.performItemClick(list.getChildAt(0), 28, 28);
        // Child 1 of the flipper is the meaning view and child 0 is the word list.
        assertEquals(1, search.flipper.getDisplayedChild());
        assertTrue(shownHtml(search).contains("<b>ev</b> <i>isim</i>"));
        assertEquals(130, search.meanView.getSettings().getTextZoom());
        assertEquals("house", AppPrefs.historyList.get(0).word);

        // Typing again goes back to the list; Done opens an exact match, case aside, and only that.
        box.setText("GIRL");
        ShadowLooper.idleMainLooper();
        assertEquals(0, search.flipper.getDisplayedChild());
        // "GIRL" reaches "girl" at index 21 regardless of case.
        assertEquals(21, list.getFirstVisiblePosition());
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(1, search.flipper.getDisplayedChild());
        assertTrue(shownHtml(search).contains("<b>qız</b>"));
        box.setText("gir");
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // "gir" is only a prefix, so Done leaves the list showing.
        assertEquals(0, search.flipper.getDisplayedChild());

        box.setText("");
        ShadowLooper.idleMainLooper();
        // Empty text scrolls the list back to its first entry.
        assertEquals(0, list.getFirstVisiblePosition());

        // Pausing writes history; reopening the dictionary's history reads both words back.
        controller.pause();
        // Reopening reloads AppPrefs.historyList from the file, newest first: "girl", then
        // "house".
        HistoryDatabase.open("enaz");
        assertEquals("girl", AppPrefs.historyList.get(0).word);
        assertEquals("house", AppPrefs.historyList.get(1).word);
    }

    private static String shownHtml(SearchFragment search) {
        return shadowOf(search.meanView).getLastLoadDataWithBaseURL().data;
    }
}
