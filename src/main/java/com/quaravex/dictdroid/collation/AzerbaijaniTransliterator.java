/*
 * Gives Azerbaijani letters collation codes in alphabet order and uses the parent's normalize and
 * compare unchanged. The constructor finds the smallest entry in letters, 'A', as base and maps
 * each letter and its capital to base plus its rank, so 'a' and 'A' both become 'A' and 'b'
 * becomes 'B'.
 */
package com.quaravex.dictdroid.collation;

import java.util.HashMap;

public final class AzerbaijaniTransliterator extends Transliterator {
    /**
     * Used only to size letterMap and to find base; rank order comes from the put calls in the
     * constructor.
     */
    char letters[] = {'a', 'A', 'b', 'B', 'c', 'C', 'ç', 'Ç', 'd', 'D', 'e', 'E', 'ə', 'Ə',
                          'f', 'F', 'g', 'G', 'ğ', 'Ğ', 'h', 'H', 'x', 'X', 'ı', 'I', 'i', 'İ',
                          'j', 'J', 'k', 'K', 'q', 'Q', 'l', 'L', 'm', 'M', 'n', 'N', 'o', 'O',
                          'ö', 'Ö', 'p', 'P', 'r', 'R', 's', 'S', 'ş', 'Ş', 't', 'T', 'u', 'U',
                          'ü', 'Ü', 'v', 'V', 'y', 'Y', 'z', 'Z'};
    public AzerbaijaniTransliterator() {
        letterMap = new HashMap(letters.length);

        // 0x7fff is above every letter here, including 'ə' at 0x259, so the loop leaves base at
        // 'A' (0x41).
        base = '\u7fff';
        for (int i = 0; i < letters.length; i++) {
            if (letters[i] < base) {
                base = letters[i];
            }
        }
        letterMap.put('a', (char)(base+0));
        letterMap.put('A', (char)(base+0));
        letterMap.put('b', (char)(base+1));
        letterMap.put('B', (char)(base+1));
        letterMap.put('c', (char)(base+2));
        letterMap.put('C', (char)(base+2));
        // Letters beyond basic Latin get ranks between their neighbours: 'ç' becomes base+3, 'D',
        // after 'c' ('C') and before 'd' ('E'), so 'çay' orders between 'cib' and 'dağ'.
        letterMap.put('ç', (char)(base+3));
        letterMap.put('Ç', (char)(base+3));
        letterMap.put('d', (char)(base+4));
        letterMap.put('D', (char)(base+4));
        letterMap.put('e', (char)(base+5));
        letterMap.put('E', (char)(base+5));
        letterMap.put('ə', (char)(base+6));
        letterMap.put('Ə', (char)(base+6));
        letterMap.put('f', (char)(base+7));
        letterMap.put('F', (char)(base+7));
        letterMap.put('g', (char)(base+8));
        letterMap.put('G', (char)(base+8));
        letterMap.put('ğ', (char)(base+9));
        letterMap.put('Ğ', (char)(base+9));
        letterMap.put('h', (char)(base+10));
        letterMap.put('H', (char)(base+10));
        // 'x' takes rank 11, just after 'h', and 'q' later takes rank 16 after 'k', following this
        // alphabet rather than Latin code order.
        letterMap.put('x', (char)(base+11));
        letterMap.put('X', (char)(base+11));
        // 'ı' and capital 'I' share rank 12, and 'i' with 'İ' share 13; because 'I' is mapped,
        // normalize never passes it to Character.toLowerCase, which would give dotted 'i'.
        letterMap.put('ı', (char)(base+12));
        letterMap.put('I', (char)(base+12));
        letterMap.put('i', (char)(base+13));
        letterMap.put('İ', (char)(base+13));
        letterMap.put('j', (char)(base+14));
        letterMap.put('J', (char)(base+14));
        letterMap.put('k', (char)(base+15));
        letterMap.put('K', (char)(base+15));
        letterMap.put('q', (char)(base+16));
        letterMap.put('Q', (char)(base+16));
        letterMap.put('l', (char)(base+17));
        letterMap.put('L', (char)(base+17));
        letterMap.put('m', (char)(base+18));
        letterMap.put('M', (char)(base+18));
        letterMap.put('n', (char)(base+19));
        letterMap.put('N', (char)(base+19));
        letterMap.put('o', (char)(base+20));
        letterMap.put('O', (char)(base+20));
        letterMap.put('ö', (char)(base+21));
        letterMap.put('Ö', (char)(base+21));
        letterMap.put('p', (char)(base+22));
        letterMap.put('P', (char)(base+22));
        letterMap.put('r', (char)(base+23));
        letterMap.put('R', (char)(base+23));
        letterMap.put('s', (char)(base+24));
        letterMap.put('S', (char)(base+24));
        letterMap.put('ş', (char)(base+25));
        letterMap.put('Ş', (char)(base+25));
        letterMap.put('t', (char)(base+26));
        letterMap.put('T', (char)(base+26));
        letterMap.put('u', (char)(base+27));
        letterMap.put('U', (char)(base+27));
        letterMap.put('ü', (char)(base+28));
        letterMap.put('Ü', (char)(base+28));
        letterMap.put('v', (char)(base+29));
        letterMap.put('V', (char)(base+29));
        letterMap.put('y', (char)(base+30));
        letterMap.put('Y', (char)(base+30));
        // The last rank, 31, gives base+31 = 0x60; unmapped chars such as 'w' keep their lowercase
        // code, 0x77, and sort after every mapped letter.
        letterMap.put('z', (char)(base+31));
        letterMap.put('Z', (char)(base+31));
    }
}
