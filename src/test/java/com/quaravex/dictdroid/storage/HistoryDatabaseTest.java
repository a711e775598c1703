/*
 * Checks the HistoryDatabase rules through the static lists in AppPrefs: history capped at fifty,
 * newest first, with a repeated word moved to the front; favorites matched on the exact word; a
 * failed flush not blocking the next; and both tables wiped only for a negative stored version.
 * reopen flushes both lists and reloads them from the "enaz" file, so every assertion reads what
 * was written rather than what is held in memory.
 */
package com.quaravex.dictdroid.storage;

import android.app.Application;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.quaravex.dictdroid.setup.DictionarySetup;
import com.quaravex.dictdroid.theme.AppPrefs;
import com.quaravex.dictdroid.theme.HistoryEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the History and Favorites tabs rest on, each read back from the file. */
@RunWith(RobolectricTestRunner.class)
public class HistoryDatabaseTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppPrefs.setAzenOrder(app, false);
        DictionarySetup.initialize(app);
    }

    private static void reopen() {
        // Both lists are flushed before open, since open replaces the in-memory lists with the
        // file's contents.
        HistoryDatabase.getInstance().flushHistory();
        HistoryDatabase.getInstance().flushFavorites();
        HistoryDatabase.open("enaz");
    }

    @Test
    public void historyKeepsFiftyNewestFirstAndMovesARepeatedWordToTheFront() {
        // Adds 51 entries, w0 to w50; re-adding w25 should move it to the front, and the cap
        // should drop w0, leaving w25, w50 down to w26, then w24 down to w1.
        for (int i = 0; i <= 50; i++) {
            HistoryDatabase.addHistory(new HistoryEntry("w" + i, "m" + i, "", 28));
        }
        HistoryDatabase.addHistory(new HistoryEntry("w25", "m25", "", 28));
        reopen();
        assertEquals(50, AppPrefs.historyList.size());
        assertEquals("w25", AppPrefs.historyList.get(0).word);
        assertEquals("w50", AppPrefs.historyList.get(1).word);
        assertEquals("w1", AppPrefs.historyList.get(49).word); // w0 dropped, w25 not kept twice
    }

    @Test
    public void isFavoriteMatchesTheExactWordAndRemoveFavoriteIsWritten() {
        HistoryDatabase.addFavorite("tea", "<b>çay</b>");
        HistoryDatabase.addFavorite("water", "<b>su</b>");
        assertTrue(HistoryDatabase.isFavorite("tea"));
        // The lookup is case-sensitive, and null matches nothing.
        assertFalse(HistoryDatabase.isFavorite("Tea"));
        assertFalse(HistoryDatabase.isFavorite(null));
        HistoryDatabase.removeFavorite("tea");
        reopen();
        assertFalse(HistoryDatabase.isFavorite("tea"));
        assertTrue(HistoryDatabase.isFavorite("water"));
        assertEquals(1, AppPrefs.favoriteList.size());
    }

    @Test
    public void aFailedFlushIsRolledBackAndTheNextOneIsWritten() {
        // The test expects the flush of these null fields to fail inside HistoryDatabase without
        // throwing, since an exception here would fail the test.
        HistoryEntry broken = new HistoryEntry("tea", null, "", 28); // a null field can't be bound
        HistoryDatabase.addHistory(broken);
        HistoryDatabase.addFavorite("tea", null);
        HistoryDatabase.getInstance().flushHistory();
        HistoryDatabase.getInstance().flushFavorites();
        // The bad entries are removed from memory so only "water" is left for the next flush to
        // write.
        AppPrefs.historyList.remove(broken);
        AppPrefs.favoriteList.remove(0);
        HistoryDatabase.addHistory(new HistoryEntry("water", "<b>su</b>", "", 28));
        HistoryDatabase.addFavorite("water", "<b>su</b>");
        reopen();
        assertEquals("water", AppPrefs.historyList.get(0).word);
        assertEquals("water", AppPrefs.favoriteList.get(0).word);
    }

    @Test
    public void onlyANegativeDbVersionWipesBothTables() {
        HistoryDatabase.addHistory(new HistoryEntry("water", "<b>su</b>", "", 28));
        HistoryDatabase.addFavorite("tea", "<b>çay</b>");
        reopen();
        // The same file is opened directly so the db_version table can be changed underneath
        // HistoryDatabase.
        SQLiteDatabase db = app.openOrCreateDatabase("enaz", 0, null);
        // Version 1 must keep one row in each list and -1 must wipe both; 1 comes first because
        // the wipe cannot be undone within the loop.
        int[][] versionAndKept = { { 1, 1 }, { -1, 0 } };
        for (int[] row : versionAndKept) {
            db.execSQL("update db_version set version = ?", new Object[] { row[0] });
            HistoryDatabase.open("enaz");
            assertEquals("version " + row[0], row[1], AppPrefs.historyList.size());
            assertEquals("version " + row[0], row[1], AppPrefs.favoriteList.size());
        }
        // After the wipe the stored version is expected to read 0.
        assertEquals(0, DatabaseUtils.longForQuery(db, "select version from db_version", null));
        db.close();
    }
}
