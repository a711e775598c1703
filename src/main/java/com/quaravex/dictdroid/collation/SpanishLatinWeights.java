/*
 * Builds a case-insensitive letter-to-weight table for a Latin alphabet in which ñ ranks as its
 * own letter between n and o. á, é, í, ó, ú and ü rank equal to their plain vowel. The constructor
 * first finds the lowest code point in alphabet and stores it in the inherited base field. It then
 * fills the inherited letterMap, mapping each char to base plus its letter's rank. The 27 ranks
 * run from 0x00 for a to 0x1A for z.
 */
package com.quaravex.dictdroid.collation;

import java.util.HashMap;

/**
 * SpanishLatinWeights - sort weights for Latin letters with ñ as a letter of its own.
 * Accented vowels share the weight of their base letter.
 */
public final class SpanishLatinWeights extends Transliterator {

    /**
     * Instance initializers run before the constructor body, so this array is ready when the
     * constructor reads it. The constructor uses it only for the map's initial capacity (66,
     * matching the keys put) and to find the lowest code point. The ranking itself comes from the
     * put offsets.
     */
    char[] alphabet = {'a', 'A', 'á', 'Á', 'b', 'B', 'c', 'C', 'd', 'D', 'e', 'E', 'é', 'É', 'f', 'F', 'g', 'G',
            'h', 'H', 'i', 'I', 'í', 'Í', 'j', 'J', 'k', 'K', 'l', 'L', 'm', 'M', 'n', 'N', 'ñ', 'Ñ', 'o', 'O', 'ó', 'Ó',
            'p', 'P', 'q', 'Q', 'r', 'R', 's', 'S', 't', 'T', 'u', 'U', 'ú', 'Ú', 'ü', 'Ü', 'v', 'V', 'w', 'W', 'x', 'X',
            'y', 'Y', 'z', 'Z'};

    /**
     * Builds the letter-to-weight table.
     */
    public SpanishLatinWeights() {
        letterMap = new HashMap<>(alphabet.length);
        // weights start at the lowest character of the alphabet
        base = '\u7fff';
        // Keeps the smallest char. A (0x41) precedes lowercase ASCII (from 0x61) and the accented
        // letters and ñ (from 0xC0), so base ends as 0x41.
        for (char aAlphabet : alphabet) {
            if (aAlphabet < base) {
                base = aAlphabet;
            }
        }
        // With base 0x41, a, A, á and Á all map to 0x41. Words differing only in the accent
        // therefore get equal weights.
        letterMap.put('a', (char) (base + 0x0000));
        letterMap.put('A', (char) (base + 0x0000));
        letterMap.put('á', (char) (base + 0x0000));
        letterMap.put('Á', (char) (base + 0x0000));
        letterMap.put('b', (char) (base + 0x0001));
        letterMap.put('B', (char) (base + 0x0001));
        letterMap.put('c', (char) (base + 0x0002));
        letterMap.put('C', (char) (base + 0x0002));
        letterMap.put('d', (char) (base + 0x0003));
        letterMap.put('D', (char) (base + 0x0003));
        letterMap.put('e', (char) (base + 0x0004));
        letterMap.put('E', (char) (base + 0x0004));
        letterMap.put('é', (char) (base + 0x0004));
        letterMap.put('É', (char) (base + 0x0004));
        letterMap.put('f', (char) (base + 0x0005));
        letterMap.put('F', (char) (base + 0x0005));
        letterMap.put('g', (char) (base + 0x0006));
        letterMap.put('G', (char) (base + 0x0006));
        letterMap.put('h', (char) (base + 0x0007));
        letterMap.put('H', (char) (base + 0x0007));
        letterMap.put('i', (char) (base + 0x0008));
        letterMap.put('I', (char) (base + 0x0008));
        letterMap.put('í', (char) (base + 0x0008));
        letterMap.put('Í', (char) (base + 0x0008));
        letterMap.put('j', (char) (base + 0x0009));
        letterMap.put('J', (char) (base + 0x0009));
        letterMap.put('k', (char) (base + 0x000A));
        letterMap.put('K', (char) (base + 0x000A));
        letterMap.put('l', (char) (base + 0x000B));
        letterMap.put('L', (char) (base + 0x000B));
        letterMap.put('m', (char) (base + 0x000C));
        letterMap.put('M', (char) (base + 0x000C));
        letterMap.put('n', (char) (base + 0x000D));
        letterMap.put('N', (char) (base + 0x000D));
        // ñ takes base+0x0E = 0x4F, between n (0x4E) and o (0x50). From o onward, each letter is
        // one step above its plain ASCII distance.
        letterMap.put('ñ', (char) (base + 0x000E));
        letterMap.put('Ñ', (char) (base + 0x000E));
        letterMap.put('o', (char) (base + 0x000F));
        letterMap.put('O', (char) (base + 0x000F));
        letterMap.put('ó', (char) (base + 0x000F));
        letterMap.put('Ó', (char) (base + 0x000F));
        letterMap.put('p', (char) (base + 0x0010));
        letterMap.put('P', (char) (base + 0x0010));
        letterMap.put('q', (char) (base + 0x0011));
        letterMap.put('Q', (char) (base + 0x0011));
        letterMap.put('r', (char) (base + 0x0012));
        letterMap.put('R', (char) (base + 0x0012));
        letterMap.put('s', (char) (base + 0x0013));
        letterMap.put('S', (char) (base + 0x0013));
        letterMap.put('t', (char) (base + 0x0014));
        letterMap.put('T', (char) (base + 0x0014));
        letterMap.put('u', (char) (base + 0x0015));
        letterMap.put('U', (char) (base + 0x0015));
        letterMap.put('ú', (char) (base + 0x0015));
        letterMap.put('Ú', (char) (base + 0x0015));
        // ü joins ú on u's weight, base+0x15. A diaeresis, like an acute accent, does not change
        // the rank.
        letterMap.put('ü', (char) (base + 0x0015));
        letterMap.put('Ü', (char) (base + 0x0015));
        letterMap.put('v', (char) (base + 0x0016));
        letterMap.put('V', (char) (base + 0x0016));
        letterMap.put('w', (char) (base + 0x0017));
        letterMap.put('W', (char) (base + 0x0017));
        letterMap.put('x', (char) (base + 0x0018));
        letterMap.put('X', (char) (base + 0x0018));
        letterMap.put('y', (char) (base + 0x0019));
        letterMap.put('Y', (char) (base + 0x0019));
        // z takes the top weight, base+0x1A = 0x5B.
        letterMap.put('z', (char) (base + 0x001A));
        letterMap.put('Z', (char) (base + 0x001A));
    }

}
