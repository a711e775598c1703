package com.quaravex.dictdroid.collation;

import java.util.HashMap;

public final class DutchPhonetic extends Transliterator {

    /**
     * Read only for the map's initial size and for its smallest char, which is 'A' since the
     * accented letters lie above ASCII.
     */
    char[] alphabet = new char[] { 'a', 'A', 'á', 'Á', 'ä', 'Ä', 'b', 'B', 'c',
            'C', 'd', 'D', 'e', 'E', 'é', 'É', 'ë', 'Ë', 'f', 'F', 'g', 'G',
            'h', 'H', 'i', 'I', 'í', 'Í', 'ï', 'Ï', 'j', 'J', 'k', 'K', 'l', 
            'L', 'm', 'M', 'n', 'N', 'o', 'O', 'ó', 'Ó', 'ö', 'Ö', 'p', 'P', 
            'q', 'Q', 'r', 'R', 's', 'S', 't', 'T', 'u', 'U', 'ú', 'Ú', 'ü', 
            'Ü', 'v', 'V', 'w', 'W', 'x', 'X', 'y', 'Y', 'z', 'Z' };

    public DutchPhonetic() {
        super();
        HashMap<Character, Character> codes = letterMap = new HashMap<Character, Character>(alphabet.length);
        // base ends as 'A' (65). a to z take offsets 0 to 25, so every mapped letter becomes its
        // plain uppercase ASCII form, and "Één" gives "EEN".
        char baseCode = '\u7fff';
        for (int i = 0; i < alphabet.length; ++i) {
            if (alphabet[i] < baseCode)
                baseCode = alphabet[i];
        }
        base = baseCode;
        codes.put('a', (char) (baseCode + 0));
        codes.put('A', (char) (baseCode + 0));
        // á and ä fold into a, so an acute accent or a diaeresis does not change the key.
        codes.put('á', (char) (baseCode + 0));
        codes.put('Á', (char) (baseCode + 0));
        codes.put('ä', (char) (baseCode + 0));
        codes.put('Ä', (char) (baseCode + 0));

        codes.put('b', (char) (baseCode + 1));
        codes.put('B', (char) (baseCode + 1));

        codes.put('c', (char) (baseCode + 2));
        codes.put('C', (char) (baseCode + 2));

        codes.put('d', (char) (baseCode + 3));
        codes.put('D', (char) (baseCode + 3));

        codes.put('e', (char) (baseCode + 4));
        codes.put('E', (char) (baseCode + 4));
        codes.put('é', (char) (baseCode + 4));
        codes.put('É', (char) (baseCode + 4));
        // ë folds into e, so for example "België" and "Belgie" give the same key.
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
        codes.put('í', (char) (baseCode + 8));
        codes.put('Í', (char) (baseCode + 8));
        codes.put('ï', (char) (baseCode + 8));
        codes.put('Ï', (char) (baseCode + 8));

        codes.put('j', (char) (baseCode + 9));
        codes.put('J', (char) (baseCode + 9));
        
        codes.put('k', (char) (baseCode + 10));
        codes.put('K', (char) (baseCode + 10));

        codes.put('l', (char) (baseCode + 11));
        codes.put('L', (char) (baseCode + 11));

        codes.put('M', (char) (baseCode + 12));
        codes.put('m', (char) (baseCode + 12));

        codes.put('N', (char) (baseCode + 13));
        codes.put('n', (char) (baseCode + 13));

        codes.put('o', (char) (baseCode + 14));
        codes.put('O', (char) (baseCode + 14));
        codes.put('ó', (char) (baseCode + 14));
        codes.put('Ó', (char) (baseCode + 14));
        codes.put('ö', (char) (baseCode + 14));
        codes.put('Ö', (char) (baseCode + 14));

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
        codes.put('ú', (char) (baseCode + 20));
        codes.put('Ú', (char) (baseCode + 20));
        codes.put('ü', (char) (baseCode + 20));
        codes.put('Ü', (char) (baseCode + 20));

        codes.put('v', (char) (baseCode + 21));
        codes.put('V', (char) (baseCode + 21));

        codes.put('w', (char) (baseCode + 22));
        codes.put('W', (char) (baseCode + 22));

        codes.put('x', (char) (baseCode + 23));
        codes.put('X', (char) (baseCode + 23));

        codes.put('y', (char) (baseCode + 24));
        codes.put('Y', (char) (baseCode + 24));

        codes.put('z', (char) (baseCode + 25));
        // z has the last offset, 25, so letter codes span 65 to 90.
        codes.put('Z', (char) (baseCode + 25));
    }

    @Override
    protected final String normalize(String txt) {
        // The output is one char per input char, except each merged ij, which yields one char for
        // two.
        StringBuilder bld = new StringBuilder();
        int len = txt.length();
        for (int i = 0; i < len; ++i) {
            char c = txt.charAt(i);
            // letters get their sort code; anything else goes through the punctuation table or is lowercased
            if (letterMap.containsKey(c)) {
                Character code = letterMap.get(c);
                switch (c) {
                    /*
                     * The digraph IJ / ij sorts as a single I; the J is skipped.
                     */
                    case 'I': {
                        if (i + 1 < len) {
                            // Only an uppercase J merges after I. "IJzer" gives "IZER", but
                            // "Ijzer" gives "IJZER" because j's own code is 'J'.
                            if (txt.charAt(i + 1) == 'J') {
                                bld.append((char) (base + 8));
                                // Raising i, together with the loop's ++i, drops the J from the
                                // key.
                                ++i;
                            } else
                                bld.append(code);
                        } else 
                            bld.append(code);
                    }
                    break;

                    case 'i': {
                        if (i + 1 < len) {
                            // Only a lowercase j merges after i, so "ijs" gives "IS" while "iJs"
                            // gives "IJS".
                            if (txt.charAt(i+1) == 'j') {
                                bld.append((char) (base + 8));
                                ++i;
                            } else
                                bld.append(code);
                        } else
                            bld.append(code);
                    }
                    break;
                    
                    // default just append its code
                    default:
                        bld.append(code);
                        break;
                }
            } else {
                // Characters outside the letter map are looked up in the inherited
                // punctuationIndex, and its value is appended.
                if (punctuationIndex.containsKey(c)) {
                    bld.append(punctuationIndex.get(c));
                } else {
                    // Any other char is lowercased instead of coded, so digits keep their values
                    // 48 to 57, below base.
                    bld.append(Character.toLowerCase(c));
                }
            }
        }
        return bld.toString();
    }
}
