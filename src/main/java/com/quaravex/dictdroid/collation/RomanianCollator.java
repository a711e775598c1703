/*
 * Fills the inherited letterMap with Romanian letter codes counted from base. It gives 'ă', 'â',
 * 'î', 'ș' and 'ț' slots of their own right after their base letter, so 31 offsets cover the
 * alphabet. Upper and lower case share each code. No normalize override is declared, so the
 * inherited one applies.
 */
package com.quaravex.dictdroid.collation;

import java.util.HashMap;

public final class RomanianCollator extends Transliterator
{
    /**
     * Read only by the constructor, to size the map and find base. The order of the offsets below
     * decides the sort order.
     */
    char[] alphabet = new char[]
    	{
			'a', 'A', 'ă', 'Ă', 'â', 'Â',
			'b', 'B',
			'c', 'C',
			'd', 'D',
			'e', 'E',
			'f', 'F',
			'g', 'G',
			'h', 'H',
			'i', 'I', 'î', 'Î',
			'j', 'J',
			'k', 'K',
			'l', 'L',
			'm', 'M',
			'n', 'N',
			'o', 'O',
			'p', 'P',
			'q', 'Q',
			'r', 'R',
			's', 'S', 'ș', 'Ș',
			't', 'T', 'ț', 'Ț',
			'u', 'U',
			'v', 'V',
			'w', 'W',
			'x', 'X',
			'y', 'Y',
			'z', 'Z'
    	};

	public RomanianCollator()
	{
		super();
		letterMap = new HashMap<Character, Character>(alphabet.length);
		// The loop leaves base at 'A' (0x41), the smallest listed letter.
		base = '\u7fff';

        for (int i = 0; i < alphabet.length; ++i)
            if (alphabet[i] < base)
                base = alphabet[i];

		letterMap.put('a', (char)(base + 0));
		letterMap.put('A', (char)(base + 0));
		// Slots for 'ă' (1) and 'â' (2) push every later letter up. For example, 'b' maps to 0x41
		// + 3 = 'D', so codes here do not equal each letter's ASCII capital.
		letterMap.put('ă', (char)(base + 1));
		letterMap.put('Ă', (char)(base + 1));
		letterMap.put('â', (char)(base + 2));
		letterMap.put('Â', (char)(base + 2));
		letterMap.put('b', (char)(base + 3));
		letterMap.put('B', (char)(base + 3));
		letterMap.put('c', (char)(base + 4));
		letterMap.put('C', (char)(base + 4));
		letterMap.put('d', (char)(base + 5));
		letterMap.put('D', (char)(base + 5));
		letterMap.put('e', (char)(base + 6));
		letterMap.put('E', (char)(base + 6));
		letterMap.put('f', (char)(base + 7));
		letterMap.put('F', (char)(base + 7));
		letterMap.put('g', (char)(base + 8));
		letterMap.put('G', (char)(base + 8));
		letterMap.put('h', (char)(base + 9));
		letterMap.put('H', (char)(base + 9));
		letterMap.put('i', (char)(base + 10));
		letterMap.put('I', (char)(base + 10));
		// 'î' takes 11, between 'i' (10) and 'j' (12).
		letterMap.put('î', (char)(base + 11));
		letterMap.put('Î', (char)(base + 11));
		letterMap.put('j', (char)(base + 12));
		letterMap.put('J', (char)(base + 12));
		letterMap.put('k', (char)(base + 13));
		letterMap.put('K', (char)(base + 13));
		letterMap.put('l', (char)(base + 14));
		letterMap.put('L', (char)(base + 14));
		letterMap.put('m', (char)(base + 15));
		letterMap.put('M', (char)(base + 15));
		letterMap.put('n', (char)(base + 16));
		letterMap.put('N', (char)(base + 16));
		letterMap.put('o', (char)(base + 17));
		letterMap.put('O', (char)(base + 17));
		letterMap.put('p', (char)(base + 18));
		letterMap.put('P', (char)(base + 18));
		letterMap.put('q', (char)(base + 19));
		letterMap.put('Q', (char)(base + 19));
		letterMap.put('r', (char)(base + 20));
		letterMap.put('R', (char)(base + 20));
		letterMap.put('s', (char)(base + 21));
		letterMap.put('S', (char)(base + 21));
		// 'ș' at 22 sits between 's' (21) and 't' (23), and 'ț' at 24 sits between 't' and 'u'
		// (25).
		letterMap.put('ș', (char)(base + 22));
		letterMap.put('Ș', (char)(base + 22));
		letterMap.put('t', (char)(base + 23));
		letterMap.put('T', (char)(base + 23));
		letterMap.put('ț', (char)(base + 24));
		letterMap.put('Ț', (char)(base + 24));
		letterMap.put('u', (char)(base + 25));
		letterMap.put('U', (char)(base + 25));
		letterMap.put('v', (char)(base + 26));
		letterMap.put('V', (char)(base + 26));
		letterMap.put('w', (char)(base + 27));
		letterMap.put('W', (char)(base + 27));
		letterMap.put('x', (char)(base + 28));
		letterMap.put('X', (char)(base + 28));
		letterMap.put('y', (char)(base + 29));
		letterMap.put('Y', (char)(base + 29));
		// 'z' ends at offset 30, so codes run up to 0x41 + 30 = 0x5F.
		letterMap.put('z', (char)(base + 30));
		letterMap.put('Z', (char)(base + 30));
	}
}
