/*
 * Drives MainActivity under Robolectric to check the switch-dictionary menu item. Each direction
 * is expected to look up its own words, show its own title and flag, set the speech language, and
 * keep a history list apart from the other direction. The chosen direction should also come back
 * when the app is set up again from stored preferences. setUp resets the stored direction and the
 * static view state before building a fresh activity, and the helpers lookUp and historyWords read
 * results only through the visible UI.
 */
package com.quaravex.dictdroid.enaz;

import android.app.Application;
import android.speech.tts.TextToSpeech;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.quaravex.dictdroid.fragment.SearchFragment;
import com.quaravex.dictdroid.setup.DictionarySetup;
import com.quaravex.dictdroid.theme.AppPrefs;
import com.quaravex.dictdroid.theme.HistoryEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DictionarySwitchTest {
    /**
     * A fresh activity is built by setUp for each test, so no test depends on the screen another
     * test left behind.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // The stored direction is set to English-Azerbaijani before initialize runs, so each test
        // starts in that dictionary whatever an earlier test saved.
        AppPrefs.setAzenOrder(app, false);
        DictionarySetup.initialize(app);
        // viewState is static and outlives the activity, so it is reset to 0 before building the
        // activity; otherwise a value left by an earlier test would carry over.
        SearchFragment.viewState = 0;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Types a word, presses Done and returns the meaning page the Search tab loaded. */
    private String lookUp(String word) {
        EditText box = activity.findViewById(R.id.searchBox);
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        SearchFragment search = activity.getSearchFragment();
        // Checking the content description first confirms the meaning view was loaded for this
        // exact word before its HTML is read.
        assertEquals(word, search.meanView.getContentDescription());
        return shadowOf(search.meanView).getLastLoadDataWithBaseURL().data;
    }

    private List<String> historyWords() {
        // Page 1 of the pager is the History tab; it is selected so its list is reachable through
        // findViewById.
        activity.viewPager.setCurrentItem(1);
        ListView list = activity.findViewById(R.id.listHistory);
        List<String> words = new ArrayList<>();
        // Reading through the adapter returns the words in the order the tab shows them.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            words.add(((HistoryEntry) list.getAdapter().getItem(i)).word);
        }
        return words;
    }

    @Test
    public void switchLooksUpAzerbaijaniAndKeepsHistoryPerDirection() {
        assertTrue(lookUp("book").contains("kitab"));
        shadowOf(activity).clickMenuItem(R.id.action_switch_dict);
        // Work posted by the switch runs only once the main looper is idled, so this must happen
        // before the title and flag are checked.
        ShadowLooper.idleMainLooper();

        assertEquals("Azerbaijani-English Dictionary", activity.getSupportActionBar().getTitle());
        assertEquals(R.drawable.flag_az, AppPrefs.flagResId);
        // The speech engine reports ready (Robolectric's never calls onInit itself).
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(new Locale("az"), shadowOf(tts).getCurrentLanguage());

        assertTrue(lookUp("kitab").contains("book"));
        // Only "kitab" is listed, so "book", looked up before the switch, must be held in the
        // other direction's history.
        assertEquals(Arrays.asList("kitab"), historyWords());

        // Back to English: its own history is still there.
        shadowOf(activity).clickMenuItem(R.id.action_switch_dict);
        assertEquals("English-Azerbaijani Dictionary", activity.getSupportActionBar().getTitle());
        assertEquals(Arrays.asList("book"), historyWords());
    }

    @Test
    public void choiceHoldsAfterRestart() {
        shadowOf(activity).clickMenuItem(R.id.action_switch_dict);
        // Clearing the in-memory flag means the rebuilt activity can only find Azerbaijani-English
        // by reading the saved choice.
        AppPrefs.azenOrder = false;
        // What MainApplication does at the next start.
        DictionarySetup.initialize(RuntimeEnvironment.getApplication());
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Azerbaijani-English Dictionary", restarted.getSupportActionBar().getTitle());
        // Type 4 is the Azerbaijani-English dictionary.
        assertEquals(4, AppPrefs.dictType);
    }
}
