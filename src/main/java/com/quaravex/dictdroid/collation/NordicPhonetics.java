/*
 * Fills the inherited letterMap with the positions of a 29-letter alphabet, A to Z followed by Æ,
 * Ø and Å, where each value is base plus the position. Upper and lower case share a value, and the
 * accented forms of a, e and o take the value of their plain letter. base is the lowest code in
 * letters. The class defines no normalize and no letter pairs.
 */
package com.quaravex.dictdroid.collation;

import java.util.HashMap;

/**
 * Collation mapping for the Nordic alphabet; accented vowels share
 * the position of their base letter.
 */

public final class NordicPhonetics extends Transliterator {
    /**
     * The constructor reads this array only to find base; the order of the pairs here does not set
     * positions.
     */
    char[] letters = {
            'A', 'a',
            'À', 'à',
            'B', 'b',
            'C', 'c',
            'D', 'd',
            'E', 'e',
            'É', 'é',
            'Ê', 'ê',
            'F', 'f',
            'G', 'g',
            'H', 'h',
            'I', 'i',
            'J', 'j',
            'K', 'k',
            'L', 'l',
            'M', 'm',
            'N', 'n',
            'O', 'o',
            'Ó', 'ó',
            'Ò', 'ò',
            'Ô', 'ô',
            'P', 'p',
            'Q', 'q',
            'R', 'r',
            'S', 's',
            'T', 't',
            'U', 'u',
            'V', 'v',
            'W', 'w',
            'X', 'x',
            'Y', 'y',
            'Z', 'z',
            'Æ', 'æ',
            'Ø', 'ø',
            'Å', 'å'
    };

    public NordicPhonetics() {
        letterMap = new HashMap<>(letters.length);
        base = '\u7fff';

        // This cycle is used to find the minimum Unicode code point value which in turn represents
        // the beginning of this language's alphabet in Unicode.
        for (int i = 0; i < letters.length; ++i) {
            if (letters[i] < base) {
                base = letters[i];
            }
        }

        letterMap.put('A', (char) (base + 0));
        letterMap.put('a', (char) (base + 0));

        // À and à reuse position 0, so 'àa' and 'aa' map to the same two codes.
        letterMap.put('À', (char) (base + 0));
        letterMap.put('à', (char) (base + 0));

        letterMap.put('B', (char) (base + 1));
        letterMap.put('b', (char) (base + 1));

        letterMap.put('C', (char) (base + 2));
        letterMap.put('c', (char) (base + 2));

        letterMap.put('D', (char) (base + 3));
        letterMap.put('d', (char) (base + 3));

        letterMap.put('E', (char) (base + 4));
        letterMap.put('e', (char) (base + 4));

        // É and Ê share E's position 4 instead of getting their own, unlike the accented letters
        // in PolishPhonetics.
        letterMap.put('É', (char) (base + 4));
        letterMap.put('é', (char) (base + 4));

        letterMap.put('Ê', (char) (base + 4));
        letterMap.put('ê', (char) (base + 4));

        letterMap.put('F', (char) (base + 5));
        letterMap.put('f', (char) (base + 5));

        letterMap.put('G', (char) (base + 6));
        letterMap.put('g', (char) (base + 6));

        letterMap.put('H', (char) (base + 7));
        letterMap.put('h', (char) (base + 7));

        letterMap.put('I', (char) (base + 8));
        letterMap.put('i', (char) (base + 8));

        letterMap.put('J', (char) (base + 9));
        letterMap.put('j', (char) (base + 9));

        letterMap.put('K', (char) (base + 10));
        letterMap.put('k', (char) (base + 10));

        letterMap.put('L', (char) (base + 11));
        letterMap.put('l', (char) (base + 11));

        letterMap.put('M', (char) (base + 12));
        letterMap.put('m', (char) (base + 12));

        letterMap.put('N', (char) (base + 13));
        letterMap.put('n', (char) (base + 13));

        letterMap.put('O', (char) (base + 14));
        letterMap.put('o', (char) (base + 14));

        // Ó, Ò and Ô likewise fall back to O's position 14.
        letterMap.put('Ó', (char) (base + 14));
        letterMap.put('ó', (char) (base + 14));

        letterMap.put('Ò', (char) (base + 14));
        letterMap.put('ò', (char) (base + 14));

        letterMap.put('Ô', (char) (base + 14));
        letterMap.put('ô', (char) (base + 14));

        letterMap.put('P', (char) (base + 15));
        letterMap.put('p', (char) (base + 15));

        letterMap.put('Q', (char) (base + 16));
        letterMap.put('q', (char) (base + 16));

        letterMap.put('R', (char) (base + 17));
        letterMap.put('r', (char) (base + 17));

        letterMap.put('S', (char) (base + 18));
        letterMap.put('s', (char) (base + 18));

        letterMap.put('T', (char) (base + 19));
        letterMap.put('t', (char) (base + 19));

        letterMap.put('U', (char) (base + 20));
        letterMap.put('u', (char) (base + 20));

        letterMap.put('V', (char) (base + 21));
        letterMap.put('v', (char) (base + 21));

        // W keeps its own position 22, between V and X.
        letterMap.put('W', (char) (base + 22));
        letterMap.put('w', (char) (base + 22));

        letterMap.put('X', (char) (base + 23));
        letterMap.put('x', (char) (base + 23));

        letterMap.put('Y', (char) (base + 24));
        letterMap.put('y', (char) (base + 24));

        letterMap.put('Z', (char) (base + 25));
        letterMap.put('z', (char) (base + 25));

        // Æ, Ø and Å follow Z at 26, 27 and 28. Å (U+00C5) has a lower code than Æ (U+00C6) yet
        // gets the higher position, because the table sets the order, not code points.
        letterMap.put('Æ', (char) (base + 26));
        letterMap.put('æ', (char) (base + 26));

        letterMap.put('Ø', (char) (base + 27));
        letterMap.put('ø', (char) (base + 27));

        letterMap.put('Å', (char) (base + 28));
        letterMap.put('å', (char) (base + 28));
    }
}
