/*
 * Fills the inherited letterMap with a Portuguese folding. Each letter, in either case and with or
 * without its accent or cedilla, maps to one code counted from base in plain a-to-z order. Because
 * base comes out as 'A' and the 26 letters take offsets 0 to 25 in order, each code equals that
 * letter's uppercase ASCII form. No normalize override is declared here, so the inherited one
 * applies.
 */
package com.quaravex.dictdroid.collation;

import java.util.HashMap;

public final class PortugueseCollator extends Transliterator
{
    /**
     * Read only by the constructor, to size the map and find base. The sort order comes from the
     * offsets given there, not from the order of this array.
     */
    char[] alphabet = new char[]
    	{
        	'a', 'A', 'á', 'Á', 'à', 'À', 'â', 'Â', 'ã', 'Ã',
    		'b', 'B',
    		'c', 'C', 'ç', 'Ç',
			'd', 'D',
			'e', 'E', 'é', 'É', 'ê', 'Ê',
			'f', 'F',
			'g', 'G',
			'h', 'H',
			'i', 'I', 'í', 'Í',
			'j', 'J',
			'k', 'K',
			'l', 'L',
			'm', 'M',
			'n', 'N',
			'o', 'O', 'ó', 'Ó', 'ô', 'Ô', 'õ', 'Õ',
			'p', 'P',
			'q', 'Q',
			'r', 'R',
			's', 'S',
			't', 'T',
			'u', 'U', 'ú', 'Ú', 'ü', 'Ü',
			'v', 'V',
			'w', 'W',
			'x', 'X',
			'y', 'Y',
			'z', 'Z'
		};

	public PortugueseCollator()
	{
		super();
		letterMap = new HashMap<Character, Character>(alphabet.length);
		// Seeded above every listed letter so the loop leaves base at the smallest, 'A' (0x41).
		// Offsets 0 to 25 then land on 'A' through 'Z'.
		base = '\u7fff';

        for (int i = 0; i < alphabet.length; ++i)
            if (alphabet[i] < base)
                base = alphabet[i];

		// All five forms of 'a' in each case get offset 0, so they produce identical codes. The
		// 'e', 'i', 'o' and 'u' groups below fold the same way.
		letterMap.put('a', (char)(base + 0));
		letterMap.put('A', (char)(base + 0));
		letterMap.put('á', (char)(base + 0));
		letterMap.put('Á', (char)(base + 0));
		letterMap.put('à', (char)(base + 0));
		letterMap.put('À', (char)(base + 0));
		letterMap.put('â', (char)(base + 0));
		letterMap.put('Â', (char)(base + 0));
		letterMap.put('ã', (char)(base + 0));
		letterMap.put('Ã', (char)(base + 0));
		letterMap.put('b', (char)(base + 1));
		letterMap.put('B', (char)(base + 1));
		letterMap.put('c', (char)(base + 2));
		letterMap.put('C', (char)(base + 2));
		// 'ç' shares offset 2 with 'c', so "ação" and "acao" both map to "ACAO".
		letterMap.put('ç', (char)(base + 2));
		letterMap.put('Ç', (char)(base + 2));
		letterMap.put('d', (char)(base + 3));
		letterMap.put('D', (char)(base + 3));
		letterMap.put('e', (char)(base + 4));
		letterMap.put('E', (char)(base + 4));
		letterMap.put('é', (char)(base + 4));
		letterMap.put('É', (char)(base + 4));
		letterMap.put('ê', (char)(base + 4));
		letterMap.put('Ê', (char)(base + 4));
		letterMap.put('f', (char)(base + 5));
		letterMap.put('F', (char)(base + 5));
		letterMap.put('g', (char)(base + 6));
		letterMap.put('G', (char)(base + 6));
		letterMap.put('h', (char)(base + 7));
		letterMap.put('H', (char)(base + 7));
		letterMap.put('i', (char)(base + 8));
		letterMap.put('I', (char)(base + 8));
		letterMap.put('í', (char)(base + 8));
		letterMap.put('Í', (char)(base + 8));
		letterMap.put('j', (char)(base + 9));
		letterMap.put('J', (char)(base + 9));
		letterMap.put('k', (char)(base + 10));
		letterMap.put('K', (char)(base + 10));
		letterMap.put('l', (char)(base + 11));
		letterMap.put('L', (char)(base + 11));
		letterMap.put('m', (char)(base + 12));
		letterMap.put('M', (char)(base + 12));
		letterMap.put('n', (char)(base + 13));
		letterMap.put('N', (char)(base + 13));
		letterMap.put('o', (char)(base + 14));
		letterMap.put('O', (char)(base + 14));
		letterMap.put('ó', (char)(base + 14));
		letterMap.put('Ó', (char)(base + 14));
		letterMap.put('ô', (char)(base + 14));
		letterMap.put('Ô', (char)(base + 14));
		letterMap.put('õ', (char)(base + 14));
		letterMap.put('Õ', (char)(base + 14));
		letterMap.put('p', (char)(base + 15));
		letterMap.put('P', (char)(base + 15));
		letterMap.put('q', (char)(base + 16));
		letterMap.put('Q', (char)(base + 16));
		letterMap.put('r', (char)(base + 17));
		letterMap.put('R', (char)(base + 17));
		letterMap.put('s', (char)(base + 18));
		letterMap.put('S', (char)(base + 18));
		letterMap.put('t', (char)(base + 19));
		letterMap.put('T', (char)(base + 19));
		letterMap.put('u', (char)(base + 20));
		letterMap.put('U', (char)(base + 20));
		letterMap.put('ú', (char)(base + 20));
		letterMap.put('Ú', (char)(base + 20));
		// 'ü' folds into 'u' too, at offset 20, which is 0x55, 'U'.
		letterMap.put('ü', (char)(base + 20));
		letterMap.put('Ü', (char)(base + 20));
		letterMap.put('v', (char)(base + 21));
		letterMap.put('V', (char)(base + 21));
		letterMap.put('w', (char)(base + 22));
		letterMap.put('W', (char)(base + 22));
		letterMap.put('x', (char)(base + 23));
		letterMap.put('X', (char)(base + 23));
		letterMap.put('y', (char)(base + 24));
		letterMap.put('Y', (char)(base + 24));
		letterMap.put('z', (char)(base + 25));
		letterMap.put('Z', (char)(base + 25));
	}
}
