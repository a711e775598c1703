/*
 * Turns Czech text into a sort key by replacing each letter with a code char taken from the
 * inherited letterMap, counted up from the inherited base. The constructor fills both before any
 * key is built. normalize then walks the text left to right. It merges a c or C followed by h into
 * one code of its own, looks up other letters in the map, maps other characters through the
 * inherited punctuationIndex, and lowercases anything left.
 */
package com.quaravex.dictdroid.collation;

import java.util.HashMap;

public final class CzechPhonetic extends Transliterator {

    /**
     * Holds upper and lower case of every letter the constructor maps. The constructor reads it
     * only to size the map and to find its smallest char, which is 'A' because every accented
     * letter lies above the ASCII range.
     */
    char[] alphabet = new char[] { 'a', 'A', 'á', 'Á', 'b', 'B', 'c', 'C', 'č',
            'Č', 'd', 'D', 'ď', 'Ď', 'e', 'E', 'é', 'É', 'ě', 'Ě', 'f', 'F', 'g',
            'G', 'h', 'H', 'i', 'I', 'í', 'Í', 'j', 'J', 'k', 'K', 'l', 'L',
            'm', 'M', 'n', 'N', 'ň', 'Ň', 'o', 'O', 'ó', 'Ó', 'p', 'P', 'q',
            'Q', 'r', 'R', 'ř', 'Ř', 's', 'S', 'š', 'Š', 't', 'T', 'ť', 'Ť',
            'u', 'U', 'ú', 'Ú', 'ů', 'Ů', 'v', 'V', 'w', 'W', 'x', 'X', 'y',
            'Y', 'ý', 'Ý', 'z', 'Z', 'ž', 'Ž' };

    public CzechPhonetic() {
        super();
        // codes is the inherited letterMap and baseCode goes to the inherited base; both are filled
        // here before normalize runs.
        HashMap<Character, Character> codes = letterMap = new HashMap<Character, Character>(alphabet.length);
        char baseCode = '\u7fff';
        for (int i = 0; i < alphabet.length; ++i) {
            if (alphabet[i] < baseCode)
                baseCode = alphabet[i];
        }
        base = baseCode;

        // Case and the acute accent fold together, so all four forms of a get offset 0 and
        // normalize to the same char.
        codes.put('a', (char) (baseCode + 0));
        codes.put('A', (char) (baseCode + 0));
        codes.put('á', (char) (baseCode + 0));
        codes.put('Á', (char) (baseCode + 0));

        codes.put('b', (char) (baseCode + 1));
        codes.put('B', (char) (baseCode + 1));

        codes.put('c', (char) (baseCode + 2));
        codes.put('C', (char) (baseCode + 2));
        // č gets its own offset, 3, one above c, so it sorts as a separate letter after c instead
        // of being folded into it.
        codes.put('č', (char) (baseCode + 3));
        codes.put('Č', (char) (baseCode + 3));

        codes.put('d', (char) (baseCode + 4));
        codes.put('D', (char) (baseCode + 4));
        // ď shares d's offset 4, while č, ř, š and ž each get their own offset.
        codes.put('ď', (char) (baseCode + 4));
        codes.put('Ď', (char) (baseCode + 4));

        codes.put('e', (char) (baseCode + 5));
        codes.put('E', (char) (baseCode + 5));
        codes.put('é', (char) (baseCode + 5));
        codes.put('É', (char) (baseCode + 5));
        // ě folds into e along with é, so "le" and "lě" give the same key.
        codes.put('ě', (char) (baseCode + 5));
        codes.put('Ě', (char) (baseCode + 5));

        codes.put('f', (char) (baseCode + 6));
        codes.put('F', (char) (baseCode + 6));

        codes.put('g', (char) (baseCode + 7));
        codes.put('G', (char) (baseCode + 7));

        codes.put('h', (char) (baseCode + 8));
        codes.put('H', (char) (baseCode + 8));

        // baseCode + 9 is reserved for ch, see normalize
        codes.put('i', (char) (baseCode + 10));
        codes.put('I', (char) (baseCode + 10));
        codes.put('í', (char) (baseCode + 10));
        codes.put('Í', (char) (baseCode + 10));

        codes.put('j', (char) (baseCode + 11));
        codes.put('J', (char) (baseCode + 11));

        codes.put('k', (char) (baseCode + 12));
        codes.put('K', (char) (baseCode + 12));

        codes.put('l', (char) (baseCode + 13));
        codes.put('L', (char) (baseCode + 13));

        codes.put('m', (char) (baseCode + 14));
        codes.put('M', (char) (baseCode + 14));

        codes.put('n', (char) (baseCode + 15));
        codes.put('N', (char) (baseCode + 15));
        codes.put('ň', (char) (baseCode + 15));
        codes.put('Ň', (char) (baseCode + 15));

        codes.put('o', (char) (baseCode + 16));
        codes.put('O', (char) (baseCode + 16));
        codes.put('ó', (char) (baseCode + 16));
        codes.put('Ó', (char) (baseCode + 16));

        codes.put('p', (char) (baseCode + 17));
        codes.put('P', (char) (baseCode + 17));

        codes.put('q', (char) (baseCode + 18));
        codes.put('Q', (char) (baseCode + 18));

        codes.put('r', (char) (baseCode + 19));
        codes.put('R', (char) (baseCode + 19));

        // ř takes offset 20, between r at 19 and s at 21, so it sorts as its own letter after r.
        codes.put('ř', (char) (baseCode + 20));
        codes.put('Ř', (char) (baseCode + 20));

        codes.put('s', (char) (baseCode + 21));
        codes.put('S', (char) (baseCode + 21));

        // š takes its own offset, 22, one above s.
        codes.put('š', (char) (baseCode + 22));
        codes.put('Š', (char) (baseCode + 22));

        codes.put('t', (char) (baseCode + 23));
        codes.put('T', (char) (baseCode + 23));
        codes.put('ť', (char) (baseCode + 23));
        codes.put('Ť', (char) (baseCode + 23));

        codes.put('u', (char) (baseCode + 24));
        codes.put('U', (char) (baseCode + 24));
        codes.put('ú', (char) (baseCode + 24));
        codes.put('Ú', (char) (baseCode + 24));
        // ů folds into u along with ú.
        codes.put('ů', (char) (baseCode + 24));
        codes.put('Ů', (char) (baseCode + 24));

        codes.put('v', (char) (baseCode + 25));
        codes.put('V', (char) (baseCode + 25));
        // w gets offset 26 and is not folded into v.
        codes.put('w', (char) (baseCode + 26));
        codes.put('W', (char) (baseCode + 26));
        codes.put('x', (char) (baseCode + 27));
        codes.put('X', (char) (baseCode + 27));

        codes.put('y', (char) (baseCode + 28));
        codes.put('Y', (char) (baseCode + 28));
        codes.put('ý', (char) (baseCode + 28));
        codes.put('Ý', (char) (baseCode + 28));

        codes.put('z', (char) (baseCode + 29));
        codes.put('Z', (char) (baseCode + 29));

        // ž has the highest offset, 30, so letter codes run from 65 to 95 with no gaps.
        codes.put('ž', (char) (baseCode + 30));
        codes.put('Ž', (char) (baseCode + 30));

    }

    @Override
    protected final String normalize(String txt) {
        // Each input char adds one char to the output, except a merged ch, which adds one char for
        // two.
        StringBuilder bld = new StringBuilder();
        int len = txt.length();
        for (int i = 0; i < len; ++i) {
            char c = txt.charAt(i);
            // letters get their sort code; anything else goes through the punctuation table or is lowercased
            if (letterMap.containsKey(c)) {
                // get cannot return null here because containsKey has just passed.
                Character code = letterMap.get(c);
                switch (c) {

                    /*
                     * Ch, CH sort as a letter of their own between h and i
                     */
                    case 'C': {
                        // The bound check keeps charAt in range when C is the last char. Both Ch
                        // and CH merge, so "CHata" becomes 'J' (65 + 9) followed by a, t and a,
                        // giving "JAXA".
                        if (i + 1 < len && (txt.charAt(i + 1) == 'h' || txt.charAt(i + 1) == 'H')) {
                            bld.append((char) (base + 9));
                            // Raising i here, together with the loop's own ++i, skips the h so it
                            // is not coded a second time.
                            ++i;
                        } else
                            bld.append(code);
                    }
                    break;

                    /*
                     * ch sorts as a letter of its own between h and i
                     */
                    case 'c': {
                        // Only a lowercase h merges after c, so "cH" gives c's code followed by
                        // h's code.
                        if (i + 1 < len && txt.charAt(i+1) == 'h') {
                            bld.append((char)(base+9));
                            ++i;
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
                // punctuationIndex, and whatever it returns is appended.
                if (punctuationIndex.containsKey(c)) {
                    bld.append(punctuationIndex.get(c));
                } else {
                    // Any other char is lowercased instead of coded, so digits keep their values
                    // 48 to 57, which lie below base.
                    bld.append(Character.toLowerCase(c));
                }
            }
        }
        return bld.toString();
    }
}
