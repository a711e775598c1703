/*
 * Supplies the shared comparison: compare runs the subclass's normalize on both strings and orders
 * the resulting keys by char code, with subclasses filling letterMap and base. Punctuation maps to
 * its index in the punctuation array, 0 to 30, so it sorts before digits and letters.
 */
package com.quaravex.dictdroid.collation;

import java.util.HashMap;

public abstract class Transliterator {
    protected char base;
    char punctuation[] = {'\'', '’', '-', ' ', '&', '.', '/', '!', '@', '#',
                          '$', '%', '^', '*', '(', ')', '_', '=', '+',
                          '[', ']', '{', '}', '\\', '|', ';', ':', '"',
                          ',', '<', '>'};
    HashMap<Character, Character> punctuationIndex = null;
    public HashMap<Character, Character> letterMap = null;

    public Transliterator() {
        punctuationIndex = new HashMap(punctuation.length);
        for (int i=0; i<punctuation.length; i+=1) {
            // Each mark becomes its array position, so '-' is 2 and ' ' is 3, and an apostrophe
            // sorts before a space.
            punctuationIndex.put(punctuation[i], (char)i);
        }
    }

    /**
     * Returns the difference of the first unequal key chars, otherwise the length difference; 'ab'
     * against 'abc' gives 2 - 3, which is -1.
     */
    public int compare(String first, String second) {
        first = normalize(first);
        second = normalize(second);

        int len1 = first.length();
        int len2 = second.length();
        int lim = Math.min(len1, len2);
        int k = 0;
        while (lim-- != 0) {
            char c1 = first.charAt(k);
            char c2 = second.charAt(k);
            if (c1 != c2) {
                return c1 - c2;
            }
            k+=1;
        }
        return len1 - len2;
    }

    protected String normalize(String phrase) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < phrase.length(); i++) {
            char p = phrase.charAt(i);
            if (letterMap.containsKey(p)) {
                sb.append(letterMap.get(p).charValue());
            } else if (punctuationIndex.containsKey(p)) {
                sb.append(punctuationIndex.get(p).charValue());
            } else {
                sb.append(Character.toLowerCase(p));
            }
        }
        return sb.toString();
    }
}
