package com.quaravex.dictdroid.collation;

import java.util.HashMap;

/**
 * Plain Latin order for dictionary type 28: a to z, upper and lower case sharing one key; other
 * chars go through the inherited punctuation table or are lowercased.
 */
public final class DictType28Collator extends Transliterator {

    /**
     * Both cases of a letter get the same key, from 'A' to 'Z', so case never changes the order.
     */
    public DictType28Collator() {
        base = 'A';
        letterMap = new HashMap<Character, Character>(52);
        for (char c = 'a'; c <= 'z'; c++) {
            // For example, 'c' and 'C' both give 'A' + 2 = 'C'.
            letterMap.put(c, (char) (base + c - 'a'));
            letterMap.put(Character.toUpperCase(c), (char) (base + c - 'a'));
        }
    }
}
