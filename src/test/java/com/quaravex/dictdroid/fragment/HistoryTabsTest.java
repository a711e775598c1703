/*
 * Tests the History and Favorites tabs end to end through MainActivity and MeanActivity. Words go
 * in either through the Search tab's box or through a DictPopup whose star is clicked. Then
 * checkTab takes the shared path: pause to write, reopen to read, resume, tap a row to get
 * MeanActivity from the intent MainActivity started, and select and delete everything through the
 * action mode and its confirm dialog. openTab and deleteSelected wrap the tab switching and the
 * clicks on menu items found by their text, idling the main looper around each so posted work has
 * run.
 */
package com.quaravex.dictdroid.fragment;

import android.app.Application;
import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.quaravex.dictdroid.activity.MeanActivity;
import com.quaravex.dictdroid.adapter.WordHistoryAdapter;
import com.quaravex.dictdroid.control.MeanView;
import com.quaravex.dictdroid.enaz.MainActivity;
import com.quaravex.dictdroid.enaz.R;
import com.quaravex.dictdroid.floating.DictPopup;
import com.quaravex.dictdroid.setup.DictionarySetup;
import com.quaravex.dictdroid.storage.HistoryDatabase;
import com.quaravex.dictdroid.theme.AppPrefs;
import com.quaravex.dictdroid.theme.HistoryEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The History and Favorites tabs as a user runs them, through MainActivity and MeanActivity. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTabsTest {
    /**
     * Held so checkTab can pause and resume the same activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setAzenOrder(app, false);
        DictionarySetup.initialize(app);
        SearchFragment.viewState = 0;
        // visible() is needed so list rows, action mode views and tab clicks are laid out and
        // reachable.
        controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        main = controller.get();
    }

    @Test
    public void lookedUpWordIsKeptInHistoryOpenedAndDeleted() {
        lookUp("water");
        checkTab(1, R.id.listHistory, AppPrefs.historyList, "water", "<b>su</b>");
    }

    @Test
    public void popupFavoriteIsKeptInFavoritesOpenedAndDeleted() {
        // The popup is built directly on the activity, with no service running; Done looks the
        // word up and the star adds it to the favorites.
        DictPopup popup = new DictPopup(main);
        popup.searchBox.setText("tea");
        popup.searchBox.onEditorAction(EditorInfo.IME_ACTION_DONE);
        popup.popupLayout.findViewById(R.id.imgFav).performClick();
        checkTab(2, R.id.listFavorite, AppPrefs.favoriteList, "tea", "<b>çay</b>");
    }

    @Test
    public void aCancelledSelectionIsNotDeletedLater() {
        lookUp("water");
        lookUp("tea");
        // History is newest first, so row 0 is "tea" and row 1 is "water".
        ListView listView = openTab(1, R.id.listHistory);
        listView.setItemChecked(0, true);
        ShadowLooper.idleMainLooper();
        // Closing the action mode cancels the check on row 0; the later delete is expected to
        // remove only row 1, "water", and leave "tea".
        main.findViewById(R.id.action_mode_close_button).performClick();
        listView.setItemChecked(1, true);
        deleteSelected("Delete");
        assertEquals(1, AppPrefs.historyList.size());
        assertEquals("tea", AppPrefs.historyList.get(0).word);
    }

    @Test
    public void historyShownBeforeItsViewExistsWaitsForIt() {
        lookUp("water");
        // This fragment is never attached and has no view; the test has no assertion and passes as
        // long as the call does not throw.
        new HistoryFragment().setUserVisibleHint(true); // what the pager may do first
    }

    @Test
    public void aRecycledRowShowsTheDateOfItsOwnEntry() {
        ArrayList<HistoryEntry> entries = new ArrayList<>();
        // The null date in the first entry should hide its time field, and the date in the second
        // should show it.
        entries.add(new HistoryEntry("tea", "<b>çay</b>", null, 28));
        entries.add(new HistoryEntry("water", "<b>su</b>", "09:05 PM Mar 07, 2021", 28));
        WordHistoryAdapter adapter = new WordHistoryAdapter(main, R.layout.fragment_history, entries);
        View row = adapter.getView(0, null, null);
        assertEquals(View.GONE, row.findViewById(R.id.time).getVisibility());
        // Passing the first row back as convertView checks that a reused row takes the visibility
        // of its own entry, not the one it was built for.
        assertEquals(View.VISIBLE, adapter.getView(1, row, null).findViewById(R.id.time).getVisibility());
    }

    /** Pause and reopen: the word is there; tap it: MeanActivity; Select all, Delete, Yes: gone for good. */
    private void checkTab(int tab, int listId, ArrayList<HistoryEntry> list, String word, String meaning) {
        // Pausing writes the list, and open("enaz") reloads the static list from the file, so
        // these checks read what was stored.
        controller.pause();
        HistoryDatabase.open("enaz");
        assertEquals(1, list.size());
        assertEquals(word, list.get(0).word);

        // The activity is resumed before the tab and list are touched again.
        controller.resume();
        ListView listView = openTab(tab, listId);
        shadowOf(listView).performItemClick(0);
        // Robolectric does not launch started activities, so MeanActivity is built from the intent
        // that the row tap sent.
        MeanActivity mean = Robolectric.buildActivity(MeanActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(word, mean.getSupportActionBar().getTitle());
        MeanView meanView = mean.findViewById(R.id.meanView);
        assertTrue(shadowOf(meanView).getLastLoadDataWithBaseURL().data.contains(meaning));

        listView.setItemChecked(0, true); // what a long press does
        // Select all widens the single check to every row before Delete.
        deleteSelected("Select all", "Delete");
        assertEquals(0, listView.getCount());
        controller.pause();
        HistoryDatabase.open("enaz");
        // After another pause and reload the list is still empty, so the deletion reached the
        // file.
        assertEquals(0, list.size());
    }

    private void lookUp(String word) {
        EditText searchBox = main.findViewById(R.id.searchBox);
        searchBox.setText(word);
        searchBox.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    private ListView openTab(int tab, int listId) {
        // Selecting the tab and idling lets the pager create the fragment whose list is returned.
        main.<TabLayout>findViewById(R.id.tabLayout).getTabAt(tab).select();
        ShadowLooper.idleMainLooper();
        return main.findViewById(listId);
    }

    /** Clicks the action mode's items by their text, then Yes in the confirm dialog. */
    private void deleteSelected(String... actions) {
        // Idling first lets the action mode's menu appear before its items are searched.
        ShadowLooper.idleMainLooper();
        for (String text : actions) {
            ArrayList<View> views = new ArrayList<>();
            // Views are matched by their visible text anywhere in the window; the first match is
            // clicked, and if nothing matches, get(0) throws and the test fails.
            main.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
            views.get(0).performClick();
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work posted by the confirmed delete before the caller checks the list.
        ShadowLooper.idleMainLooper();
    }
}
