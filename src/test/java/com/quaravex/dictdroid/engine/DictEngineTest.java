package com.quaravex.dictdroid.engine;

import android.app.Application;

import com.quaravex.dictdroid.setup.DictionarySetup;
import com.quaravex.dictdroid.theme.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** Lookups in the shipped assets: enaz.mdo has sections 0-19 apple..flower, 20-39 friend..red, 40-57 river..year. */
@RunWith(RobolectricTestRunner.class)
public class DictEngineTest {
    private static DictEngine open(boolean azen) {
        Application app = RuntimeEnvironment.getApplication();
        // The order is stored before initialize, which builds the engine for that direction;
        // getInstance then returns it.
        AppPrefs.setAzenOrder(app, azen);
        DictionarySetup.initialize(app);
        return DictEngine.getInstance();
    }

    @Test
    public void findIndexGivesTheEntryAtOrAfterTheText() {
        DictEngine en = open(false);
        Object[][] cases = {
                {"apple", 0}, {"Apple", 0},   // hit, case aside
                {"cow", 10},                  // miss between cold and day
                {"aardvark", 0},              // before the first word
                {"zebra", 58},                // past the last: one past the end
                {"fly", 20}, {"rice", 40},    // misses after a section's last word go to the next section
                {"red", 39},                  // a section's last word, which is its key
        };
        for (Object[] c : cases)
            assertEquals((String) c[0], c[1], en.findIndex((String) c[0]));
        // AZ-EN is type 4, searched in Azerbaijani order: ö after o, ı before i.
        DictEngine az = open(true);
        assertEquals(21, az.findIndex("gül"));
        assertEquals(42, az.findIndex("öküz"));
        assertEquals(25, az.findIndex("ıl"));
    }

    @Test
    public void wordsAndMeaningsOfTheSecondSection() {
        DictEngine en = open(false);
        assertEquals("house", en.getWord(28));
        assertEquals("apple", en.getWord(0));
        // Meanings are HTML fragments compared verbatim.
        assertEquals("<b>ev</b> <i>isim</i>", en.getMeaning(28));
        assertEquals("<b>qız</b> <i>isim</i>", en.getMeaning(21));
    }
}
