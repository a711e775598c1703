/*
 * Builds a case-insensitive key table for Baltic Latin letters in the letterMap and base fields
 * inherited from Transliterator. The constructor first finds the smallest code point in the
 * letters array, then gives each letter an offset from it in alphabet order. Macron vowels share
 * the key of their plain vowel. Letters with caron or cedilla get their own slot directly after
 * their plain letter.
 */
package com.quaravex.dictdroid.collation;

import java.util.HashMap;

public final class BalticLatinEncoder extends Transliterator {

	/**
	 * This array is read only to size the map and to find the smallest character. A letter added
	 * here without a matching put call below gets no key.
	 */
	char[] letters = new char[] { 
			'a', 'A', 'ā', 'Ā', 
			'b', 'B',
			'c', 'C', 'č', 'Č',
			'd', 'D',
			'e', 'E', 'ē', 'Ē', 
			'f', 'F',
			'g', 'G', 'ģ', 'Ģ', 
			'h', 'H',
			'i', 'I', 'ī', 'Ī', 
			'j', 'J',
			'k', 'K', 'ķ', 'Ķ',
			'l', 'L', 'ļ', 'Ļ', 
			'm', 'M',
			'n', 'N', 'ņ', 'Ņ',
			'o', 'O',
			'p', 'P',
			'r', 'R',
			's', 'S', 'š', 'Š',
			't', 'T',
			'u', 'U', 'ū', 'Ū',
			'v', 'V',														
			'z', 'Z', 'ž', 'Ž',
	};

	public BalticLatinEncoder() {
		
		letterMap = new HashMap<Character, Character>(letters.length);
		// The scan starts above every listed character, so it can only lower this value. It ends
		// at 'A' (65), because uppercase ASCII sits below lowercase ASCII and below all accented
		// letters.
		base = '\u7fff';
		
		// sort keys are offsets from the lowest letter
		for (int i = 0; i < letters.length; i++) {
			if(letters[i] < base) base = letters[i];
		}
		
		// With base 'A', the letters a, A, ā and Ā all map to 'A' (65), so neither case nor the
		// macron changes the key.
		letterMap.put('a', (char) (base + 0));
		letterMap.put('A', (char) (base + 0));
		letterMap.put('ā', (char) (base + 0));
		letterMap.put('Ā', (char) (base + 0));	
		letterMap.put('b', (char) (base + 1));
		letterMap.put('B', (char) (base + 1));
		letterMap.put('c', (char) (base + 2));
		letterMap.put('C', (char) (base + 2));
		// č and Č get base+3, which is 'D' (68). This places their keys between plain c (67) and d
		// (69).
		letterMap.put('č', (char) (base + 3));
		letterMap.put('Č', (char) (base + 3));
		letterMap.put('d', (char) (base + 4));
		letterMap.put('D', (char) (base + 4));
		letterMap.put('e', (char) (base + 5));
		letterMap.put('E', (char) (base + 5));
		letterMap.put('ē', (char) (base + 5));
		letterMap.put('Ē', (char) (base + 5));		
		letterMap.put('f', (char) (base + 6));
		letterMap.put('F', (char) (base + 6));

		letterMap.put('g', (char) (base + 7));
		letterMap.put('G', (char) (base + 7));
		letterMap.put('ģ', (char) (base + 8));
		letterMap.put('Ģ', (char) (base + 8));
		letterMap.put('h', (char) (base + 9));
		letterMap.put('H', (char) (base + 9));
		letterMap.put('i', (char) (base + 10));
		letterMap.put('I', (char) (base + 10));
		letterMap.put('ī', (char) (base + 10));
		letterMap.put('Ī', (char) (base + 10));	
		letterMap.put('j', (char) (base + 11));
		letterMap.put('J', (char) (base + 11));
		letterMap.put('k', (char) (base + 12));
		letterMap.put('K', (char) (base + 12));
		letterMap.put('ķ', (char) (base + 13));
		letterMap.put('Ķ', (char) (base + 13));
		letterMap.put('l', (char) (base + 14));
		letterMap.put('L', (char) (base + 14));
		letterMap.put('ļ', (char) (base + 15));
		letterMap.put('Ļ', (char) (base + 15));		
		letterMap.put('m', (char) (base + 16));
		letterMap.put('M', (char) (base + 16));
		letterMap.put('n', (char) (base + 17));
		letterMap.put('N', (char) (base + 17));
		letterMap.put('ņ', (char) (base + 18));
		letterMap.put('Ņ', (char) (base + 18));
		letterMap.put('o', (char) (base + 19));
		letterMap.put('O', (char) (base + 19));
		letterMap.put('p', (char) (base + 20));
		letterMap.put('P', (char) (base + 20));
		letterMap.put('r', (char) (base + 21));
		letterMap.put('R', (char) (base + 21));
		letterMap.put('s', (char) (base + 22));
		letterMap.put('S', (char) (base + 22));
		letterMap.put('š', (char) (base + 23));
		letterMap.put('Š', (char) (base + 23));
		letterMap.put('t', (char) (base + 25));
		letterMap.put('T', (char) (base + 25));
		letterMap.put('u', (char) (base + 26));
		letterMap.put('U', (char) (base + 26));

		letterMap.put('ū', (char) (base + 26));
		letterMap.put('Ū', (char) (base + 26));			
		letterMap.put('v', (char) (base + 27));
		letterMap.put('V', (char) (base + 27));
		letterMap.put('z', (char) (base + 28));
		letterMap.put('Z', (char) (base + 28));
		// ž and Ž take the highest key, base+29, which is '^' (94) when base is 'A'.
		letterMap.put('ž', (char) (base + 29));
		letterMap.put('Ž', (char) (base + 29));
	}
}
