/*
 * Turns Danish text into a sort key. Each letter becomes a code char from the inherited letterMap,
 * offset from the inherited base, and the constructor sets both up before any key is built.
 * normalize scans the text left to right. It merges AA, Aa or aa into the code for Å, looks up
 * other letters in the map, sends other characters through the inherited punctuationIndex, and
 * lowercases any that remain.
 */
package com.quaravex.dictdroid.collation;

import java.util.HashMap;

public final class DanishPhonetic extends Transliterator {

    /**
     * The constructor reads this only to size the map and to find the smallest char. That char is
     * 'A', because Æ, Ø, Å and é all lie above ASCII.
     */
    char[] alphabet = new char[] { 'A', 'a', 'B', 'b', 'C', 'c', 'D', 'd', 'E',
            'e', 'É', 'é', 'F', 'f', 'G', 'g', 'H', 'h', 'I', 'i', 'J', 'j',
            'K', 'k', 'L', 'l', 'M', 'm', 'N', 'n', 'O', 'o', 'P', 'p', 'Q',
            'q', 'R', 'r', 'S', 's', 'T', 't', 'U', 'u', 'V', 'v', 'W', 'w',
            'X', 'x', 'Y', 'y', 'Z', 'z', 'Æ', 'æ', 'Ø', 'ø', 'Å', 'å' };

    public DanishPhonetic() {
        super();
        HashMap<Character, Character> codes = letterMap = new HashMap<Character, Character>(alphabet.length);
        // base ends as 'A' (65). A to Z take offsets 0 to 25, so plain letters become uppercase
        // ASCII, and Æ, Ø and Å become 91, 92 and 93.
        char baseCode = '\u7fff';
        for (int i = 0; i < alphabet.length; ++i) {
            if (alphabet[i] < baseCode)
                baseCode = alphabet[i];
        }
        base = baseCode;

        // Upper and lower case share one offset, so case has no effect on the key.
        codes.put('A', (char) (baseCode + 0));
        codes.put('a', (char) (baseCode + 0));
        codes.put('B', (char) (baseCode + 1));
        codes.put('b', (char) (baseCode + 1));

        codes.put('C', (char) (baseCode + 2));
        codes.put('c', (char) (baseCode + 2));

        codes.put('D', (char) (baseCode + 3));
        codes.put('d', (char) (baseCode + 3));

        codes.put('E', (char) (baseCode + 4));
        codes.put('e', (char) (baseCode + 4));
        // É and é fold into E, so an acute accent does not change the key.
        codes.put('É', (char) (baseCode + 4));
        codes.put('é', (char) (baseCode + 4));

        codes.put('F', (char) (baseCode + 5));
        codes.put('f', (char) (baseCode + 5));

        codes.put('G', (char) (baseCode + 6));
        codes.put('g', (char) (baseCode + 6));

        codes.put('H', (char) (baseCode + 7));
        codes.put('h', (char) (baseCode + 7));

        codes.put('I', (char) (baseCode + 8));
        codes.put('i', (char) (baseCode + 8));

        codes.put('J', (char) (baseCode + 9));
        codes.put('j', (char) (baseCode + 9));

        codes.put('K', (char) (baseCode + 10));
        codes.put('k', (char) (baseCode + 10));

        codes.put('L', (char) (baseCode + 11));
        codes.put('l', (char) (baseCode + 11));

        codes.put('M', (char) (baseCode + 12));
        codes.put('m', (char) (baseCode + 12));

        codes.put('N', (char) (baseCode + 13));
        codes.put('n', (char) (baseCode + 13));

        codes.put('O', (char) (baseCode + 14));
        codes.put('o', (char) (baseCode + 14));

        codes.put('P', (char) (baseCode + 15));
        codes.put('p', (char) (baseCode + 15));

        codes.put('Q', (char) (baseCode + 16));
        codes.put('q', (char) (baseCode + 16));

        codes.put('R', (char) (baseCode + 17));
        codes.put('r', (char) (baseCode + 17));

        codes.put('S', (char) (baseCode + 18));
        codes.put('s', (char) (baseCode + 18));

        codes.put('T', (char) (baseCode + 19));
        codes.put('t', (char) (baseCode + 19));

        codes.put('U', (char) (baseCode + 20));
        codes.put('u', (char) (baseCode + 20));

        codes.put('V', (char) (baseCode + 21));
        codes.put('v', (char) (baseCode + 21));

        codes.put('W', (char) (baseCode + 22));
        codes.put('w', (char) (baseCode + 22));

        codes.put('X', (char) (baseCode + 23));
        codes.put('x', (char) (baseCode + 23));

        codes.put('Y', (char) (baseCode + 24));
        codes.put('y', (char) (baseCode + 24));

        codes.put('Z', (char) (baseCode + 25));
        codes.put('z', (char) (baseCode + 25));

        // Æ, Ø and Å take offsets 26 to 28 after z, which puts them after every Latin letter in
        // that order.
        codes.put('Æ', (char) (baseCode + 26));
        codes.put('æ', (char) (baseCode + 26));

        codes.put('Ø', (char) (baseCode + 27));
        codes.put('ø', (char) (baseCode + 27));

        codes.put('Å', (char) (baseCode + 28));               // AA Å
        // Å's offset equals the code normalize emits for a double a, so "Åse" and "Aase" both give
        // 93, 83, 69.
        codes.put('å', (char) (baseCode + 28));
    }

    @Override
    protected final String normalize(String txt) {
        StringBuilder bld = new StringBuilder();
        int len = txt.length();
        for (int i = 0; i < len; ++i) {
            char c = txt.charAt(i);
            // letters get their sort code; anything else goes through the punctuation table or is lowercased
            if (letterMap.containsKey(c)) {
                Character code = letterMap.get(c);
                switch (c) {
                    /*
                     * Double A (AA, Aa, aa) sorts as Å.
                     */
                    case 'A': {
                        // Without a next char, a final A keeps its own code, and the check keeps
                        // charAt in range.
                        if (i + 1 < len) {
                            // Either case of a second a merges, so "AA" and "Aa" both become base
                            // + 28 (93).
                            if (txt.charAt(i + 1) == 'A' || txt.charAt(i+1) == 'a') {
                                bld.append((char)(base+28));
                                // Raising i skips the second a, so "aaa" gives 93 for the first
                                // pair and then 65 for the third a.
                                ++i;
                            } else
                                bld.append(code);
                        } else 
                            bld.append(code);
                    }
                    break;

                    case 'a': {
                        if (i + 1 < len) {
                            // A lowercase a merges only with a lowercase a, so "aA" stays as two
                            // codes of 65.
                            if (txt.charAt(i+1) == 'a') {
                                bld.append((char)(base+28));
                                ++i;
                            } else
                                bld.append(code);
                        } else
                            bld.append(code);
                    }
                    break;

                default:
                    // append its code
                    bld.append(code);
                    break;
                }
            } else {
                // Characters outside the letter map are looked up in the inherited
                // punctuationIndex, and its value is appended.
                if (punctuationIndex.containsKey(c)) {
                    bld.append(punctuationIndex.get(c));
                } else {
                    // Any other char is lowercased rather than coded, so digits stay at 48 to 57,
                    // below base.
                    bld.append(Character.toLowerCase(c));
                }
            }
        }
        return bld.toString();
    }
}
