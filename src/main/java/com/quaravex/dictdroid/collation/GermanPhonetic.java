package com.quaravex.dictdroid.collation;

import java.util.HashMap;

/**
 * GermanPhonetic maps the letters of the German alphabet to collation
 * characters, offset from the lowest letter, ranging from a(0) to z(26),
 * with ß sharing the position of s(18).
 */
public final class GermanPhonetic extends Transliterator {

	/**
	 * Only read by the constructor to find base. 'A' is the lowest entry, so base is 0x41.
	 */
	char[] alphabet = new char[] {
			'a', 'A', 'ä', 'Ä', 'b', 'B', 'c', 'C', 'd',
			'D', 'e', 'E', 'f', 'F', 'g', 'G', 'h', 'H',
			'i', 'I', 'j', 'J', 'k', 'K', 'l', 'L', 'm',
			'M', 'n', 'N', 'o', 'O', 'ö', 'Ö', 'p', 'P',
			'q', 'Q', 'r', 'R', 's', 'S', 'ß', 't', 'T',
			'u', 'U', 'ü', 'Ü', 'v', 'V', 'w', 'W', 'x',
			'X', 'y', 'Y', 'z', 'Z'
		  };

	 /**
	 * Builds the letter map: upper and lower case forms of a letter share
	 * the same position, added to the lowest character of the alphabet.
	 */
	public GermanPhonetic() {
		// Capacity hint sized from the 59 alphabet entries. ß has only a lowercase key, which
		// keeps the key count at 59.
		letterMap = new HashMap<Character, Character>(alphabet.length);

		// build alphabet mapping
		base = '\u7fff';

		// determine lowest value in alphabet to calculate offset
		for (int i = 0; i < alphabet.length; i++)
			if (alphabet[i] < base)
				base = alphabet[i];

		// ä and ö fold into a and o. Umlauted and plain spellings compare equal.
		letterMap.put('a', (char)(base + 0));  letterMap.put('A', (char)(base + 0));
		letterMap.put('ä', (char)(base + 0));  letterMap.put('Ä', (char)(base + 0));
		letterMap.put('b', (char)(base + 1));  letterMap.put('B', (char)(base + 1));
		letterMap.put('c', (char)(base + 2));  letterMap.put('C', (char)(base + 2));
		letterMap.put('d', (char)(base + 3));  letterMap.put('D', (char)(base + 3));
		letterMap.put('e', (char)(base + 4));  letterMap.put('E', (char)(base + 4));
		letterMap.put('f', (char)(base + 5));  letterMap.put('F', (char)(base + 5));
		letterMap.put('g', (char)(base + 6));  letterMap.put('G', (char)(base + 6));
		letterMap.put('h', (char)(base + 7));  letterMap.put('H', (char)(base + 7));
		letterMap.put('i', (char)(base + 8));  letterMap.put('I', (char)(base + 8));
		letterMap.put('j', (char)(base + 9));  letterMap.put('J', (char)(base + 9));
		letterMap.put('k', (char)(base + 10)); letterMap.put('K', (char)(base + 10));
		letterMap.put('l', (char)(base + 11)); letterMap.put('L', (char)(base + 11));
		letterMap.put('m', (char)(base + 12)); letterMap.put('M', (char)(base + 12));
		letterMap.put('n', (char)(base + 13)); letterMap.put('N', (char)(base + 13));
		letterMap.put('o', (char)(base + 14)); letterMap.put('O', (char)(base + 14));
		letterMap.put('ö', (char)(base + 14)); letterMap.put('Ö', (char)(base + 14));
		letterMap.put('p', (char)(base + 15)); letterMap.put('P', (char)(base + 15));
		letterMap.put('q', (char)(base + 16)); letterMap.put('Q', (char)(base + 16));
		letterMap.put('r', (char)(base + 17)); letterMap.put('R', (char)(base + 17));
		letterMap.put('s', (char)(base + 18)); letterMap.put('S', (char)(base + 18));
		// ß shares s (18) as one character, not two. No uppercase key exists, so an uppercase form
		// goes through the fallback path instead.
		letterMap.put('ß', (char)(base + 18));
		// Position 19 is left unused. t starts at 20, so every letter after s is shifted by one
		// compared with the Estonian and Swedish tables.
		letterMap.put('t', (char)(base + 20)); letterMap.put('T', (char)(base + 20));
		letterMap.put('u', (char)(base + 21)); letterMap.put('U', (char)(base + 21));
		letterMap.put('ü', (char)(base + 21)); letterMap.put('Ü', (char)(base + 21));
		letterMap.put('v', (char)(base + 22)); letterMap.put('V', (char)(base + 22));
		letterMap.put('w', (char)(base + 23)); letterMap.put('W', (char)(base + 23));
		letterMap.put('x', (char)(base + 24)); letterMap.put('X', (char)(base + 24));
		letterMap.put('y', (char)(base + 25)); letterMap.put('Y', (char)(base + 25));
		// z (26) is the highest, mapping to 0x41 + 26 = 0x5B.
		letterMap.put('z', (char)(base + 26)); letterMap.put('Z', (char)(base + 26));
	}
}
