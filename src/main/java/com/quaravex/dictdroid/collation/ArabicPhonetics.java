/*
 * Fills the inherited letterMap so that each Arabic-script letter maps to base plus its position
 * in a fixed order, with base taken as the lowest code in letters. The put calls set that order,
 * not code points: 'آ' gets base + 0 even though 'ء' has the lowest code. Unlike
 * AlbanianPhonetics, the class defines no normalize of its own and gives no codes to letter pairs.
 */
package com.quaravex.dictdroid.collation;

import java.util.HashMap;

/**
 * Collation mapping for Arabic-script letters, including the Persian
 * additions; letter variants share one position.
 */

public final class ArabicPhonetics extends Transliterator {
    /**
     * The constructor reads this array only to find base. A letter's value comes from its put
     * call, so a new letter needs an entry in both places.
     */
    char[] letters = {
            'آ',
            'ا',
            'ٱ',
            'ء',
            'أ',
            'إ',
            'ؤ',
            'ئ',
            'ب',
            'پ',
            'ت',
            'ث',
            'ج',
            'چ',
            'ح',
            'خ',
            'د',
            'ذ',
            'ر',
            'ز',
            'ژ',
            'س',
            'ش',
            'ص',
            'ض',
            'ط',
            'ظ',
            'ع',
            'غ',
            'ف',
            'ق',
            'ک',
            'ك',
            'گ',
            'ل',
            'م',
            'ن',
            'و',
            'ه',
            'ة',
            'ی',
            'ى',
            'ي'
    };

    public ArabicPhonetics() {
        letterMap = new HashMap<>(letters.length);
        base = '\u7fff';

        // This cycle is used to find the minimum Unicode code point value which in turn represents
        // the beginning of this language's alphabet in Unicode.
        for (int i = 0; i < letters.length; ++i) {
            if (letters[i] < base) {
                base = letters[i];
            }
        }

        letterMap.put('آ', (char) (base + 0));

        letterMap.put('ا', (char) (base + 1));
        letterMap.put('ٱ', (char) (base + 1));

        // Bare hamza and the hamza-bearing forms on the next lines all share base + 2, so they get
        // equal codes.
        letterMap.put('ء', (char) (base + 2));

        letterMap.put('أ', (char) (base + 2));
        letterMap.put('إ', (char) (base + 2));
        letterMap.put('ؤ', (char) (base + 2));
        letterMap.put('ئ', (char) (base + 2));

        // From here each letter takes the next position, with پ, چ, ژ and گ placed right after ب,
        // ج, ز and ک respectively.
        letterMap.put('ب', (char) (base + 3));
        letterMap.put('پ', (char) (base + 4));
        letterMap.put('ت', (char) (base + 5));
        letterMap.put('ث', (char) (base + 6));
        letterMap.put('ج', (char) (base + 7));
        letterMap.put('چ', (char) (base + 8));
        letterMap.put('ح', (char) (base + 9));
        letterMap.put('خ', (char) (base + 10));
        letterMap.put('د', (char) (base + 11));
        letterMap.put('ذ', (char) (base + 12));
        letterMap.put('ر', (char) (base + 13));
        letterMap.put('ز', (char) (base + 14));
        letterMap.put('ژ', (char) (base + 15));
        letterMap.put('س', (char) (base + 16));
        letterMap.put('ش', (char) (base + 17));
        letterMap.put('ص', (char) (base + 18));
        letterMap.put('ض', (char) (base + 19));
        letterMap.put('ط', (char) (base + 20));
        letterMap.put('ظ', (char) (base + 21));
        letterMap.put('ع', (char) (base + 22));
        letterMap.put('غ', (char) (base + 23));
        letterMap.put('ف', (char) (base + 24));
        letterMap.put('ق', (char) (base + 25));
        // ک and ك share base + 26. ه and ة likewise share 32, and the three forms ی, ى and ي share
        // 33.
        letterMap.put('ک', (char) (base + 26));
        letterMap.put('ك', (char) (base + 26));
        letterMap.put('گ', (char) (base + 27));
        letterMap.put('ل', (char) (base + 28));
        letterMap.put('م', (char) (base + 29));
        letterMap.put('ن', (char) (base + 30));
        letterMap.put('و', (char) (base + 31));
        letterMap.put('ه', (char) (base + 32));
        letterMap.put('ة', (char) (base + 32));

        letterMap.put('ی', (char) (base + 33));
        letterMap.put('ى', (char) (base + 33));
        letterMap.put('ي', (char) (base + 33));
    }
}
