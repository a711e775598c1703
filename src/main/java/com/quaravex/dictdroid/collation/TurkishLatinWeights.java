/*
 * Builds a case-insensitive letter-to-weight table for the Turkish Latin alphabet. ç, ğ, ö, ş and
 * ü each get a rank of their own, right after c, g, o, s and u. â shares a's rank, û shares u's
 * rank, and ı, i and î share one rank. q, w and x are not in the table. The constructor first
 * finds the lowest code point in alphabet and stores it in the inherited base field. It then fills
 * the inherited letterMap with base plus each letter's rank, from 0x00 for a to 0x1C for z.
 */
package com.quaravex.dictdroid.collation;

import java.util.HashMap;

/**
 * TurkishLatinWeights - sort weights for the Turkish Latin alphabet.
 * ı, i and î share one weight, as do u and û, and a and â.
 */
public final class TurkishLatinWeights extends Transliterator {

    /**
     * Instance initializers run before the constructor body, so the constructor can read this
     * array. It only supplies the map's initial capacity (64, the number of keys put) and the
     * lowest code point. The ranks come from the put offsets.
     */
    char[] alphabet = {'a', 'A', 'â', 'Â', 'b', 'B', 'c', 'C', 'ç', 'Ç', 'd', 'D', 'e', 'E', 'f', 'F', 'g', 'G',
            'ğ', 'Ğ', 'h', 'H', 'ı', 'I', 'i', 'İ', 'î', 'Î', 'j', 'J', 'k', 'K', 'l', 'L', 'm', 'M', 'n', 'N', 'o', 'O',
            'ö', 'Ö', 'p', 'P', 'r', 'R', 's', 'S', 'ş', 'Ş', 't', 'T', 'u', 'U', 'û', 'Û', 'ü', 'Ü', 'v', 'V', 'y', 'Y',
            'z', 'Z'};

    /**
     * Builds the letter-to-weight table.
     */
    public TurkishLatinWeights() {
        letterMap = new HashMap<>(alphabet.length);
        // weights start at the lowest character of the alphabet
        base = '\u7fff';
        // Keeps the smallest char. A (0x41) precedes every other entry: lowercase ASCII starts at
        // 0x61, and the Turkish letters lie at 0xC0 or above. So base ends as 0x41.
        for (char aAlphabet : alphabet) {
            if (aAlphabet < base) {
                base = aAlphabet;
            }
        }
        // With base 0x41, a, A, â and Â all map to 0x41. Case and the circumflex never change the
        // rank.
        letterMap.put('a', (char) (base + 0x0000));
        letterMap.put('A', (char) (base + 0x0000));
        letterMap.put('â', (char) (base + 0x0000));
        letterMap.put('Â', (char) (base + 0x0000));
        letterMap.put('b', (char) (base + 0x0001));
        letterMap.put('B', (char) (base + 0x0001));
        letterMap.put('c', (char) (base + 0x0002));
        letterMap.put('C', (char) (base + 0x0002));
        // ç takes base+3, between c and d. ğ (base+8) and ş (base+0x16) are slotted the same way
        // after g and s.
        letterMap.put('ç', (char) (base + 0x0003));
        letterMap.put('Ç', (char) (base + 0x0003));
        letterMap.put('d', (char) (base + 0x0004));
        letterMap.put('D', (char) (base + 0x0004));
        letterMap.put('e', (char) (base + 0x0005));
        letterMap.put('E', (char) (base + 0x0005));
        letterMap.put('f', (char) (base + 0x0006));
        letterMap.put('F', (char) (base + 0x0006));
        letterMap.put('g', (char) (base + 0x0007));
        letterMap.put('G', (char) (base + 0x0007));
        letterMap.put('ğ', (char) (base + 0x0008));
        letterMap.put('Ğ', (char) (base + 0x0008));
        letterMap.put('h', (char) (base + 0x0009));
        letterMap.put('H', (char) (base + 0x0009));
        // Dotless ı, plain I, dotted i, İ, î and Î all share base+0x0A. Within this table, dotted
        // and dotless i therefore compare equal.
        letterMap.put('ı', (char) (base + 0x000A));
        letterMap.put('I', (char) (base + 0x000A));
        letterMap.put('i', (char) (base + 0x000A));
        letterMap.put('İ', (char) (base + 0x000A));
        letterMap.put('î', (char) (base + 0x000A));
        letterMap.put('Î', (char) (base + 0x000A));
        letterMap.put('j', (char) (base + 0x000C));
        letterMap.put('J', (char) (base + 0x000C));
        letterMap.put('k', (char) (base + 0x000D));
        letterMap.put('K', (char) (base + 0x000D));
        letterMap.put('l', (char) (base + 0x000E));
        letterMap.put('L', (char) (base + 0x000E));
        letterMap.put('m', (char) (base + 0x000F));
        letterMap.put('M', (char) (base + 0x000F));
        letterMap.put('n', (char) (base + 0x0010));
        letterMap.put('N', (char) (base + 0x0010));
        letterMap.put('o', (char) (base + 0x0011));
        letterMap.put('O', (char) (base + 0x0011));
        // ö gets its own rank, base+0x12, between o and p.
        letterMap.put('ö', (char) (base + 0x0012));
        letterMap.put('Ö', (char) (base + 0x0012));
        letterMap.put('p', (char) (base + 0x0013));
        letterMap.put('P', (char) (base + 0x0013));
        letterMap.put('r', (char) (base + 0x0014));
        letterMap.put('R', (char) (base + 0x0014));
        letterMap.put('s', (char) (base + 0x0015));
        letterMap.put('S', (char) (base + 0x0015));
        letterMap.put('ş', (char) (base + 0x0016));
        letterMap.put('Ş', (char) (base + 0x0016));
        letterMap.put('t', (char) (base + 0x0017));
        letterMap.put('T', (char) (base + 0x0017));
        letterMap.put('u', (char) (base + 0x0018));
        letterMap.put('U', (char) (base + 0x0018));
        // û joins u at base+0x18. ü, unlike û, gets its own rank, base+0x19, before v.
        letterMap.put('û', (char) (base + 0x0018));
        letterMap.put('Û', (char) (base + 0x0018));
        letterMap.put('ü', (char) (base + 0x0019));
        letterMap.put('Ü', (char) (base + 0x0019));
        letterMap.put('v', (char) (base + 0x001A));
        letterMap.put('V', (char) (base + 0x001A));
        letterMap.put('y', (char) (base + 0x001B));
        letterMap.put('Y', (char) (base + 0x001B));
        // z takes the top weight, base+0x1C = 0x5D.
        letterMap.put('z', (char) (base + 0x001C));
        letterMap.put('Z', (char) (base + 0x001C));
    }
}
