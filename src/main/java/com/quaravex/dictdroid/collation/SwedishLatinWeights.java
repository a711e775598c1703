/*
 * Builds a case-insensitive letter-to-weight table for a Latin alphabet that ranks å, ä and ö, in
 * that order, after z. v and w share one rank, and à and é rank equal to a and e. The constructor
 * first finds the lowest code point in alphabet and stores it in the inherited base field. It then
 * fills the inherited letterMap with base plus each letter's rank. The 28 ranks run from 0x00 for
 * a to 0x1B for ö.
 */
package com.quaravex.dictdroid.collation;

import java.util.HashMap;

/**
 * SwedishLatinWeights - sort weights for Latin letters with å, ä and ö sorted after z.
 * v and w share one weight; à and é share the weight of their base letter.
 */
public final class SwedishLatinWeights extends Transliterator {

    /**
     * Instance initializers run before the constructor body, so this array exists when the
     * constructor reads its length and scans its chars. Those are its only uses there: the weights
     * come from the put offsets, not from the array's order.
     */
    char[] alphabet = {'a', 'A', 'à', 'À', 'b', 'B', 'c', 'C', 'd', 'D', 'e', 'E', 'é', 'É', 'f', 'F', 'g', 'G',
            'h', 'H', 'i', 'I', 'j', 'J', 'k', 'K', 'l', 'L', 'm', 'M', 'n', 'N', 'o', 'O', 'p', 'P', 'q', 'Q', 'r', 'R',
            's', 'S', 't', 'T', 'u', 'U', 'v', 'V', 'w', 'W', 'x', 'X', 'y', 'Y', 'z', 'Z', 'å', 'Å', 'ä', 'Ä', 'ö', 'Ö'};

    /**
     * Builds the letter-to-weight table.
     */
    public SwedishLatinWeights() {
        letterMap = new HashMap<>(alphabet.length);
        // weights start at the lowest character of the alphabet
        base = '\u7fff';
        // Keeps the smallest char. A (0x41) precedes lowercase ASCII (from 0x61) and à, é, å, ä
        // and ö (all 0xC0 or higher). So base ends as 0x41, even though å, ä and ö rank highest.
        for (char aAlphabet : alphabet) {
            if (aAlphabet < base) {
                base = aAlphabet;
            }
        }
        // With base 0x41, a, A, à and À all map to 0x41. The weights then rise by one per rank up
        // to 0x5C for ö.
        letterMap.put('a', (char) (base + 0x0000));
        letterMap.put('A', (char) (base + 0x0000));
        letterMap.put('à', (char) (base + 0x0000));
        letterMap.put('À', (char) (base + 0x0000));
        letterMap.put('b', (char) (base + 0x0001));
        letterMap.put('B', (char) (base + 0x0001));
        letterMap.put('c', (char) (base + 0x0002));
        letterMap.put('C', (char) (base + 0x0002));
        letterMap.put('d', (char) (base + 0x0003));
        letterMap.put('D', (char) (base + 0x0003));
        letterMap.put('e', (char) (base + 0x0004));
        letterMap.put('E', (char) (base + 0x0004));
        // é and É share e's weight, base+4. They do not open a rank of their own.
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
        letterMap.put('o', (char) (base + 0x000E));
        letterMap.put('O', (char) (base + 0x000E));
        letterMap.put('p', (char) (base + 0x000F));
        letterMap.put('P', (char) (base + 0x000F));
        letterMap.put('q', (char) (base + 0x0010));
        letterMap.put('Q', (char) (base + 0x0010));
        letterMap.put('r', (char) (base + 0x0011));
        letterMap.put('R', (char) (base + 0x0011));
        letterMap.put('s', (char) (base + 0x0012));
        letterMap.put('S', (char) (base + 0x0012));
        letterMap.put('t', (char) (base + 0x0013));
        letterMap.put('T', (char) (base + 0x0013));
        letterMap.put('u', (char) (base + 0x0014));
        letterMap.put('U', (char) (base + 0x0014));
        letterMap.put('v', (char) (base + 0x0015));
        letterMap.put('V', (char) (base + 0x0015));
        // w reuses v's rank, base+0x15, so v and w compare as equal. x therefore follows at
        // base+0x16, not base+0x17.
        letterMap.put('w', (char) (base + 0x0015));
        letterMap.put('W', (char) (base + 0x0015));
        letterMap.put('x', (char) (base + 0x0016));
        letterMap.put('X', (char) (base + 0x0016));
        letterMap.put('y', (char) (base + 0x0017));
        letterMap.put('Y', (char) (base + 0x0017));
        letterMap.put('z', (char) (base + 0x0018));
        letterMap.put('Z', (char) (base + 0x0018));
        // å, ä and ö take base+0x19, 0x1A and 0x1B (0x5A, 0x5B, 0x5C), placing them after z
        // (base+0x18). This follows the put offsets, not the code points, which would otherwise
        // place them after z only by accident of Unicode order.
        letterMap.put('å', (char) (base + 0x0019));
        letterMap.put('Å', (char) (base + 0x0019));
        letterMap.put('ä', (char) (base + 0x001A));
        letterMap.put('Ä', (char) (base + 0x001A));
        letterMap.put('ö', (char) (base + 0x001B));
        letterMap.put('Ö', (char) (base + 0x001B));
    }
}
