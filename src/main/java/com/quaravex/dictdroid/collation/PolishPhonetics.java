/*
 * Fills the inherited letterMap with the 32 positions of the Polish alphabet, where each value is
 * base plus the position and upper and lower case share it. base is the lowest code in letters,
 * which is 'A' (65), so values run from 65 to 65 + 31 = 96. The class defines no normalize and no
 * letter pairs.
 */
package com.quaravex.dictdroid.collation;

import java.util.HashMap;

/**
 * Collation mapping for the Polish alphabet; each accented letter
 * has its own position after its base letter.
 */

public final class PolishPhonetics extends Transliterator {
    /**
     * The constructor reads this array only to find base; positions come from the put calls below.
     */
    char[] letters = {
            'a', 'A',
            'ą', 'Ą',
            'b', 'B',
            'c', 'C',
            'ć', 'Ć',
            'd', 'D',
            'e', 'E',
            'ę', 'Ę',
            'f', 'F',
            'g', 'G',
            'h', 'H',
            'i', 'I',
            'j', 'J',
            'k', 'K',
            'l', 'L',
            'ł', 'Ł',
            'm', 'M',
            'n', 'N',
            'ń', 'Ń',
            'o', 'O',
            'ó', 'Ó',
            'p', 'P',
            'r', 'R',
            's', 'S',
            'ś', 'Ś',
            't', 'T',
            'u', 'U',
            'w', 'W',
            'y', 'Y',
            'z', 'Z',
            'ź', 'Ź',
            'ż', 'Ż'
    };

    public PolishPhonetics() {
        letterMap = new HashMap<>(letters.length);
        base = '\u7fff';

        // This cycle is used to find the minimum Unicode code point value which in turn represents
        // the beginning of this language's alphabet in Unicode.
        for (int i = 0; i < letters.length; ++i) {
            if (letters[i] < base) {
                base = letters[i];
            }
        }


        letterMap.put('a', (char) (base + 0));
        letterMap.put('A', (char) (base + 0));

        // Each accented letter takes the slot right after its plain letter, which pushes every
        // later letter up by one, so ą is base + 1 and b is base + 2.
        letterMap.put('ą', (char) (base + 1));
        letterMap.put('Ą', (char) (base + 1));

        letterMap.put('b', (char) (base + 2));
        letterMap.put('B', (char) (base + 2));

        letterMap.put('c', (char) (base + 3));
        letterMap.put('C', (char) (base + 3));

        // ć is base + 4, between c at 3 and d at 5, so 'ća' and 'ca' differ in their first code.
        letterMap.put('ć', (char) (base + 4));
        letterMap.put('Ć', (char) (base + 4));

        letterMap.put('d', (char) (base + 5));
        letterMap.put('D', (char) (base + 5));

        letterMap.put('e', (char) (base + 6));
        letterMap.put('E', (char) (base + 6));

        letterMap.put('ę', (char) (base + 7));
        letterMap.put('Ę', (char) (base + 7));

        letterMap.put('f', (char) (base + 8));
        letterMap.put('F', (char) (base + 8));

        letterMap.put('g', (char) (base + 9));
        letterMap.put('G', (char) (base + 9));

        letterMap.put('h', (char) (base + 10));
        letterMap.put('H', (char) (base + 10));

        letterMap.put('i', (char) (base + 11));
        letterMap.put('I', (char) (base + 11));

        letterMap.put('j', (char) (base + 12));
        letterMap.put('J', (char) (base + 12));

        letterMap.put('k', (char) (base + 13));
        letterMap.put('K', (char) (base + 13));

        letterMap.put('l', (char) (base + 14));
        letterMap.put('L', (char) (base + 14));

        letterMap.put('ł', (char) (base + 15));
        letterMap.put('Ł', (char) (base + 15));

        letterMap.put('m', (char) (base + 16));
        letterMap.put('M', (char) (base + 16));

        letterMap.put('n', (char) (base + 17));
        letterMap.put('N', (char) (base + 17));

        letterMap.put('ń', (char) (base + 18));
        letterMap.put('Ń', (char) (base + 18));

        letterMap.put('o', (char) (base + 19));
        letterMap.put('O', (char) (base + 19));

        letterMap.put('ó', (char) (base + 20));
        letterMap.put('Ó', (char) (base + 20));

        letterMap.put('p', (char) (base + 21));
        letterMap.put('P', (char) (base + 21));

        // p at 21 is followed directly by r at 22, because q, v and x have no entry in this table.
        letterMap.put('r', (char) (base + 22));
        letterMap.put('R', (char) (base + 22));

        letterMap.put('s', (char) (base + 23));
        letterMap.put('S', (char) (base + 23));

        letterMap.put('ś', (char) (base + 24));
        letterMap.put('Ś', (char) (base + 24));

        letterMap.put('t', (char) (base + 25));
        letterMap.put('T', (char) (base + 25));

        letterMap.put('u', (char) (base + 26));
        letterMap.put('U', (char) (base + 26));

        // w sits at 27, between u and y, since v is not mapped.
        letterMap.put('w', (char) (base + 27));
        letterMap.put('W', (char) (base + 27));

        letterMap.put('y', (char) (base + 28));
        letterMap.put('Y', (char) (base + 28));

        letterMap.put('z', (char) (base + 29));
        letterMap.put('Z', (char) (base + 29));

        // ź and ż follow z at 30 and 31, which makes ż the highest value, base + 31.
        letterMap.put('ź', (char) (base + 30));
        letterMap.put('Ź', (char) (base + 30));

        letterMap.put('ż', (char) (base + 31));
        letterMap.put('Ż', (char) (base + 31));
    }
}
