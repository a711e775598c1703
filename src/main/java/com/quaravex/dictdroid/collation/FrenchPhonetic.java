/*
 * Fills the inherited letterMap and base with sort codes for French letters. Case, accents, the
 * cedilla, the tilde, and the æ and œ ligatures all fold onto the plain Latin letter. The class
 * declares only a field and a constructor, so any use of the map goes through inherited methods.
 */
package com.quaravex.dictdroid.collation;

import java.util.HashMap;

public final class FrenchPhonetic extends Transliterator {

    /**
     * The constructor reads this only to size the map and to find its smallest char. That char is
     * 'A', since every accented letter and ligature lies above ASCII.
     */
    char[] alphabet = new char[] { 'a', 'A', 'à', 'À', 'æ', 'Æ', 'b', 'B', 'c',
            'C', 'ç', 'Ç', 'd', 'D', 'e', 'E', 'é', 'É', 'è', 'È', 'ê', 'Ê',
            'ë', 'Ë', 'f', 'F', 'g', 'G', 'h', 'H', 'i', 'I', 'ï', 'Ï', 'j', 'J',
            'k', 'K', 'l', 'L', 'm', 'M', 'n', 'N', 'ñ', 'Ñ', 'o', 'O', 'ô',
            'Ô', 'ö', 'Ö', 'œ', 'Œ', 'p', 'P', 'q', 'Q', 'r', 'R', 's', 'S',
            't', 'T', 'u', 'U', 'v', 'V', 'w', 'W', 'x', 'X', 'y', 'Y', 'z', 
            'Z' };

    public FrenchPhonetic() {
        super();
        HashMap<Character, Character> codes = letterMap = new HashMap<Character, Character>(alphabet.length);
        // base ends as 'A' (65). a to z take offsets 0 to 25, so each code equals the plain
        // uppercase ASCII letter, from 65 for a to 90 for z.
        char baseCode = '\u7fff';
        for (int i = 0; i < alphabet.length; ++i) {
            if (alphabet[i] < baseCode)
                baseCode = alphabet[i];
        }
        base = baseCode;
        codes.put('a', (char) (baseCode + 0));
        codes.put('A', (char) (baseCode + 0));
        codes.put('à', (char) (baseCode + 0));
        codes.put('À', (char) (baseCode + 0));
        // æ gets the single code of a, not a followed by e, so in the map it weighs the same as
        // one a.
        codes.put('æ', (char) (baseCode + 0));
        codes.put('Æ', (char) (baseCode + 0));

        codes.put('b', (char) (baseCode + 1));
        codes.put('B', (char) (baseCode + 1));

        codes.put('c', (char) (baseCode + 2));
        codes.put('C', (char) (baseCode + 2));
        // ç folds into c, so the cedilla does not change the code.
        codes.put('ç', (char) (baseCode + 2));
        codes.put('Ç', (char) (baseCode + 2));

        codes.put('d', (char) (baseCode + 3));
        codes.put('D', (char) (baseCode + 3));

        codes.put('e', (char) (baseCode + 4));
        codes.put('E', (char) (baseCode + 4));
        // All accented forms of e, namely é, è, ê and ë, share offset 4 with e.
        codes.put('é', (char) (baseCode + 4));
        codes.put('É', (char) (baseCode + 4));
        codes.put('è', (char) (baseCode + 4));
        codes.put('È', (char) (baseCode + 4));
        codes.put('ê', (char) (baseCode + 4));
        codes.put('Ê', (char) (baseCode + 4));
        codes.put('ë', (char) (baseCode + 4));
        codes.put('Ë', (char) (baseCode + 4));

        codes.put('f', (char) (baseCode + 5));
        codes.put('F', (char) (baseCode + 5));

        codes.put('g', (char) (baseCode + 6));
        codes.put('G', (char) (baseCode + 6));

        codes.put('h', (char) (baseCode + 7));
        codes.put('H', (char) (baseCode + 7));

        codes.put('i', (char) (baseCode + 8));
        codes.put('I', (char) (baseCode + 8));
        // ï folds into i.
        codes.put('ï', (char) (baseCode + 8));
        codes.put('Ï', (char) (baseCode + 8));

        codes.put('j', (char) (baseCode + 9));
        codes.put('J', (char) (baseCode + 9));

        codes.put('k', (char) (baseCode + 10));
        codes.put('K', (char) (baseCode + 10));

        codes.put('l', (char) (baseCode + 11));
        codes.put('L', (char) (baseCode + 11));

        codes.put('m', (char) (baseCode + 12));
        codes.put('M', (char) (baseCode + 12));

        codes.put('n', (char) (baseCode + 13));
        codes.put('N', (char) (baseCode + 13));
        // ñ folds into n, the only letter besides ç that keeps a non-vowel diacritic here.
        codes.put('ñ', (char) (baseCode + 13));
        codes.put('Ñ', (char) (baseCode + 13));

        codes.put('o', (char) (baseCode + 14));
        codes.put('O', (char) (baseCode + 14));

        codes.put('ô', (char) (baseCode + 14));
        codes.put('Ô', (char) (baseCode + 14));

        codes.put('ö', (char) (baseCode + 14));
        codes.put('Ö', (char) (baseCode + 14));

        // œ maps to o's code alone, so the map treats "cœur" as C, O, U, R, and its code sequence
        // is shorter than that of "coeur".
        codes.put('œ', (char) (baseCode + 14));
        codes.put('Œ', (char) (baseCode + 14));

        codes.put('p', (char) (baseCode + 15));
        codes.put('P', (char) (baseCode + 15));

        codes.put('q', (char) (baseCode + 16));
        codes.put('Q', (char) (baseCode + 16));

        codes.put('r', (char) (baseCode + 17));
        codes.put('R', (char) (baseCode + 17));

        codes.put('s', (char) (baseCode + 18));
        codes.put('S', (char) (baseCode + 18));

        codes.put('t', (char) (baseCode + 19));
        codes.put('T', (char) (baseCode + 19));

        codes.put('u', (char) (baseCode + 20));
        codes.put('U', (char) (baseCode + 20));

        codes.put('v', (char) (baseCode + 21));
        codes.put('V', (char) (baseCode + 21));

        codes.put('w', (char) (baseCode + 22));
        codes.put('W', (char) (baseCode + 22));

        codes.put('x', (char) (baseCode + 23));
        codes.put('X', (char) (baseCode + 23));

        codes.put('y', (char) (baseCode + 24));
        codes.put('Y', (char) (baseCode + 24));

        // z takes the last offset, 25, so no code goes above 'Z' (90).
        codes.put('z', (char) (baseCode + 25));
        codes.put('Z', (char) (baseCode + 25));
    }
}
