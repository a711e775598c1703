/*
 * Builds a case-insensitive letter-to-weight table for a Latin alphabet. In it, č, š and ž rank as
 * separate letters right after c, s and z. The listed acute, grave and circumflex vowels rank
 * equal to their plain vowel. The constructor fills the inherited letterMap and base fields in a
 * fixed order. It first finds the lowest code point in alphabet and stores it in base. It then
 * maps every char to base plus its letter's rank. The 29 ranks run from 0x00 for the a group to
 * 0x1C for ž.
 */
package com.quaravex.dictdroid.collation;

import java.util.HashMap;

/**
 * SlavicLatinWeights - sort weights for Latin letters with the caron forms č, š and ž as letters of their own.
 * Other accented vowels share the weight of their base letter.
 */
public final class SlavicLatinWeights extends Transliterator {

    /**
     * Instance initializers run before the constructor body, so the constructor can read this
     * array. There it only supplies the map's initial capacity (82 chars, the same as the number
     * of keys put) and the lowest code point. The weights come from the put offsets, not from the
     * array's order.
     */
    char[] alphabet = {'a', 'A', 'á', 'Á', 'à', 'À', 'b', 'B', 'c', 'C', 'č', 'Č', 'd', 'D', 'e', 'E', 'é', 'É',
            'è', 'È', 'ê', 'Ê', 'f', 'F', 'g', 'G', 'h', 'H', 'i', 'I', 'í', 'Í', 'ì', 'Ì', 'j', 'J', 'k', 'K', 'l',
            'L', 'm', 'M', 'n', 'N', 'o', 'O', 'ó', 'Ó', 'ò', 'Ò', 'ô', 'Ô', 'p', 'P', 'q', 'Q', 'r', 'R', 's', 'S',
            'š', 'Š', 't', 'T', 'u', 'U', 'ú', 'Ú', 'ù', 'Ù', 'v', 'V', 'w', 'W', 'x', 'X', 'y', 'Y', 'z', 'Z', 'ž', 'Ž'};

    /**
     * Builds the letter-to-weight table.
     */
    public SlavicLatinWeights() {
        letterMap = new HashMap<>(alphabet.length);
        // weights start at the lowest character of the alphabet
        base = '\u7fff';
        // Keeps the smallest char. ASCII capitals (A is 0x41) come before lowercase ASCII (from
        // 0x61). They also come before the accented letters (from 0xC0) and č, š, ž (above 0xFF).
        // So base ends as 0x41.
        for (char aAlphabet : alphabet) {
            if (aAlphabet < base) {
                base = aAlphabet;
            }
        }
        // With base 0x41, the whole a group maps to 0x41. Because á and à share this weight, two
        // words that differ only in these accents get identical weight sequences.
        letterMap.put('a', (char) (base + 0x0000));
        letterMap.put('A', (char) (base + 0x0000));
        letterMap.put('á', (char) (base + 0x0000));
        letterMap.put('Á', (char) (base + 0x0000));
        letterMap.put('à', (char) (base + 0x0000));
        letterMap.put('À', (char) (base + 0x0000));
        letterMap.put('b', (char) (base + 0x0001));
        letterMap.put('B', (char) (base + 0x0001));
        letterMap.put('c', (char) (base + 0x0002));
        letterMap.put('C', (char) (base + 0x0002));
        // č is inserted at base+3, between c and d. This pushes d and every later letter one step
        // above its plain ASCII distance, so d gets base+4 = 0x45.
        letterMap.put('č', (char) (base + 0x0003));
        letterMap.put('Č', (char) (base + 0x0003));
        letterMap.put('d', (char) (base + 0x0004));
        letterMap.put('D', (char) (base + 0x0004));
        letterMap.put('e', (char) (base + 0x0005));
        letterMap.put('E', (char) (base + 0x0005));
        // é, è and ê carry e's weight, base+5. Unlike č, they do not open a rank of their own.
        letterMap.put('é', (char) (base + 0x0005));
        letterMap.put('É', (char) (base + 0x0005));
        letterMap.put('è', (char) (base + 0x0005));
        letterMap.put('È', (char) (base + 0x0005));
        letterMap.put('ê', (char) (base + 0x0005));
        letterMap.put('Ê', (char) (base + 0x0005));
        letterMap.put('f', (char) (base + 0x0006));
        letterMap.put('F', (char) (base + 0x0006));
        letterMap.put('g', (char) (base + 0x0007));
        letterMap.put('G', (char) (base + 0x0007));
        letterMap.put('h', (char) (base + 0x0008));
        letterMap.put('H', (char) (base + 0x0008));
        letterMap.put('i', (char) (base + 0x0009));
        letterMap.put('I', (char) (base + 0x0009));
        letterMap.put('í', (char) (base + 0x0009));
        letterMap.put('Í', (char) (base + 0x0009));
        letterMap.put('ì', (char) (base + 0x0009));
        letterMap.put('Ì', (char) (base + 0x0009));
        letterMap.put('j', (char) (base + 0x000A));
        letterMap.put('J', (char) (base + 0x000A));
        letterMap.put('k', (char) (base + 0x000B));
        letterMap.put('K', (char) (base + 0x000B));
        letterMap.put('l', (char) (base + 0x000C));
        letterMap.put('L', (char) (base + 0x000C));
        letterMap.put('m', (char) (base + 0x000D));
        letterMap.put('M', (char) (base + 0x000D));
        letterMap.put('n', (char) (base + 0x000E));
        letterMap.put('N', (char) (base + 0x000E));
        letterMap.put('o', (char) (base + 0x000F));
        letterMap.put('O', (char) (base + 0x000F));
        // The o forms ó, ò and ô all share o's rank, base+0x0F.
        letterMap.put('ó', (char) (base + 0x000F));
        letterMap.put('Ó', (char) (base + 0x000F));
        letterMap.put('ò', (char) (base + 0x000F));
        letterMap.put('Ò', (char) (base + 0x000F));
        letterMap.put('ô', (char) (base + 0x000F));
        letterMap.put('Ô', (char) (base + 0x000F));
        letterMap.put('p', (char) (base + 0x0010));
        letterMap.put('P', (char) (base + 0x0010));
        letterMap.put('q', (char) (base + 0x0011));
        letterMap.put('Q', (char) (base + 0x0011));
        letterMap.put('r', (char) (base + 0x0012));
        letterMap.put('R', (char) (base + 0x0012));
        letterMap.put('s', (char) (base + 0x0013));
        letterMap.put('S', (char) (base + 0x0013));
        // š sits at base+0x14, between s (base+0x13) and t (base+0x15).
        letterMap.put('š', (char) (base + 0x0014));
        letterMap.put('Š', (char) (base + 0x0014));
        letterMap.put('t', (char) (base + 0x0015));
        letterMap.put('T', (char) (base + 0x0015));
        letterMap.put('u', (char) (base + 0x0016));
        letterMap.put('U', (char) (base + 0x0016));
        // ú and ù share u's weight, base+0x16.
        letterMap.put('ú', (char) (base + 0x0016));
        letterMap.put('Ú', (char) (base + 0x0016));
        letterMap.put('ù', (char) (base + 0x0016));
        letterMap.put('Ù', (char) (base + 0x0016));
        letterMap.put('v', (char) (base + 0x0017));
        letterMap.put('V', (char) (base + 0x0017));
        letterMap.put('w', (char) (base + 0x0018));
        letterMap.put('W', (char) (base + 0x0018));
        letterMap.put('x', (char) (base + 0x0019));
        letterMap.put('X', (char) (base + 0x0019));
        letterMap.put('y', (char) (base + 0x001A));
        letterMap.put('Y', (char) (base + 0x001A));
        letterMap.put('z', (char) (base + 0x001B));
        letterMap.put('Z', (char) (base + 0x001B));
        // ž takes the top weight, base+0x1C = 0x5D, so it ranks after z.
        letterMap.put('ž', (char) (base + 0x001C));
        letterMap.put('Ž', (char) (base + 0x001C));
    }
}
