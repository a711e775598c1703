package com.quaravex.dictdroid.collation;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Each row: the collator puts the first text before (-1) or level with (0) the second. */
public class CollationOrderTest {
    @Test
    public void eachCollatorFollowsItsAlphabet() {
        Transliterator az = new AzerbaijaniTransliterator(), cs = new CzechCollator(),
                csp = new CzechPhonetic(), fr = new FrenchPhonetic(), da = new DanishPhonetic(),
                nl = new DutchPhonetic(), t28 = new DictType28Collator(), lv = new BalticLatinEncoder(),
                he = new HebrewTransliterator(), lt = new LatinCollator();
        // Row layout: collator, first text, second text, expected sign.
        Object[][] rows = {
                {az, "ev", "əl", -1}, {az, "əl", "gecə", -1},     // ə right after e
                {az, "ılıq", "içmək", -1}, {az, "Gül", "gül", 0}, // ı before i; case aside
                {cs, "hrad", "chata", -1}, {cs, "Chata", "ihned", -1}, // ch between h and i
                {csp, "hrad", "chata", -1}, {csp, "CHata", "ihned", -1},
                {fr, "été", "fa", -1}, {fr, "ça", "ca", 0},       // accents fold into the letter
                {da, "øre", "aase", -1},                          // aa sorts as å, the last letter
                {nl, "in", "ijzer", -1}, {nl, "ijs", "is", 0},    // ij counts as i
                {t28, "apple", "Zebra", -1}, {t28, "Apple", "apple", 0}, {t28, "ice cream", "iceberg", -1},
                {lv, "šaka", "Šaka", 0},                          // case aside for š too
                {he, "\u05e4", "\u05e6", -1},                     // pe, also at the end, before tsadi
                {lt, "ìr", "jo", -1},                             // lower case accented i is i
        };
        for (Object[] r : rows) {
            Transliterator t = (Transliterator) r[0];
            String msg = t.getClass().getSimpleName() + " " + r[1] + " / " + r[2];
            // Only the sign counts, since compare may return any magnitude.
            assertEquals(msg, r[3], Integer.signum(t.compare((String) r[1], (String) r[2])));
            // With the arguments swapped the sign must flip, so an order that holds one way only
            // still fails; a level row stays 0.
            assertEquals(msg, -(int) r[3], Integer.signum(t.compare((String) r[2], (String) r[1])));
        }
    }
}
