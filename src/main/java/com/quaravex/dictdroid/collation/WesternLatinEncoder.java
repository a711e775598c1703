/*
 * Builds a case-insensitive key table for Western Latin letters in the letterMap and base fields
 * inherited from Transliterator. The constructor finds the smallest code point in the letters
 * array and uses it as key zero. It then assigns each of the 26 letters one offset in alphabet
 * order. Upper and lower case forms, and forms with acute, grave or diaeresis, all share the
 * offset of their plain letter.
 */
package com.quaravex.dictdroid.collation;

import java.util.HashMap;

public final class WesternLatinEncoder extends Transliterator {

	/**
	 * The array serves only to size the map and to find its minimum character. Keys exist only for
	 * characters that the put calls below map.
	 */
	char[] letters = new char[] { 
			'a', 'A', 'à', 'À',
			'b', 'B',
			'c', 'C',
			'd', 'D',
			'e', 'E', 'é', 'É', 'è', 'È',
			'f', 'F',
			'g', 'G',
			'h', 'H',
			'i', 'I', 'í', 'Í', 'ì', 'Ì', 'ï', 'Ï',				 
			'j', 'J',
			'k', 'K',
			'l', 'L',
			'm', 'M',
			'n', 'N',
			'o', 'O', 'ó', 'Ó', 'ò', 'Ò',
			'p', 'P',
			'q', 'Q',
			'r', 'R',
			's', 'S',
			't', 'T',
			'u', 'U', 'ú', 'Ú', 'ù', 'Ù',
			'v', 'V',
			'w', 'W',
			'x', 'X',													
			'y', 'Y',
			'z', 'Z'
	};

	public WesternLatinEncoder() {
		
		letterMap = new HashMap<Character, Character>(letters.length);
		// The value starts higher than every listed character, so the scan can only bring it down.
		// It settles on 'A' (65), the lowest code point present.
		base = '\u7fff';
		
		// sort keys are offsets from the lowest letter
		for (int i = 0; i < letters.length; i++) {
			if(letters[i] < base) base = letters[i];
		}
		
		// Because base is 'A' and the offsets follow the full 26-letter alphabet, each plain
		// letter maps to its own uppercase ASCII letter. For example, a gives 'A'+0 = 'A'.
		letterMap.put('a', (char) (base + 0));
		letterMap.put('A', (char) (base + 0));
		letterMap.put('à', (char) (base + 0));
		letterMap.put('À', (char) (base + 0));
		letterMap.put('b', (char) (base + 1));
		letterMap.put('B', (char) (base + 1));
		letterMap.put('c', (char) (base + 2));
		letterMap.put('C', (char) (base + 2));
		letterMap.put('d', (char) (base + 3));
		letterMap.put('D', (char) (base + 3));
		letterMap.put('e', (char) (base + 4));
		letterMap.put('E', (char) (base + 4));
		letterMap.put('é', (char) (base + 4));
		letterMap.put('É', (char) (base + 4));
		letterMap.put('è', (char) (base + 4));
		letterMap.put('È', (char) (base + 4));
		letterMap.put('f', (char) (base + 5));
		letterMap.put('F', (char) (base + 5));

		letterMap.put('g', (char) (base + 6));
		letterMap.put('G', (char) (base + 6));
		letterMap.put('h', (char) (base + 7));
		letterMap.put('H', (char) (base + 7));
		letterMap.put('i', (char) (base + 8));
		letterMap.put('I', (char) (base + 8));
		// The accented i forms í, ì and ï map to base+8. That is 'I' (73), the same key as plain
		// i.
		letterMap.put('í', (char) (base + 8));
		letterMap.put('Í', (char) (base + 8));
		letterMap.put('ì', (char) (base + 8));
		letterMap.put('Ì', (char) (base + 8));
		letterMap.put('ï', (char) (base + 8));
		letterMap.put('Ï', (char) (base + 8));
		
		letterMap.put('j', (char) (base + 9));
		letterMap.put('J', (char) (base + 9));
		letterMap.put('k', (char) (base + 10));
		letterMap.put('K', (char) (base + 10));
		letterMap.put('l', (char) (base + 11));
		letterMap.put('L', (char) (base + 11));
		letterMap.put('m', (char) (base + 12));
		letterMap.put('M', (char) (base + 12));
		letterMap.put('n', (char) (base + 13));
		letterMap.put('N', (char) (base + 13));
		letterMap.put('o', (char) (base + 14));
		letterMap.put('O', (char) (base + 14));
		letterMap.put('ó', (char) (base + 14));
		letterMap.put('Ó', (char) (base + 14));		
		letterMap.put('ò', (char) (base + 14));
		letterMap.put('Ò', (char) (base + 14));	

		letterMap.put('p', (char) (base + 15));
		letterMap.put('P', (char) (base + 15));
		letterMap.put('q', (char) (base + 16));
		letterMap.put('Q', (char) (base + 16));
		letterMap.put('r', (char) (base + 17));
		letterMap.put('R', (char) (base + 17));
		letterMap.put('s', (char) (base + 18));
		letterMap.put('S', (char) (base + 18));
		letterMap.put('t', (char) (base + 19));
		letterMap.put('T', (char) (base + 19));
		letterMap.put('u', (char) (base + 20));
		letterMap.put('U', (char) (base + 20));

		letterMap.put('ú', (char) (base + 20));
		letterMap.put('Ú', (char) (base + 20));		
		letterMap.put('ù', (char) (base + 20));
		letterMap.put('Ù', (char) (base + 20));	
		
		letterMap.put('v', (char) (base + 21));
		letterMap.put('V', (char) (base + 21));
		letterMap.put('w', (char) (base + 22));
		letterMap.put('W', (char) (base + 22));
		letterMap.put('x', (char) (base + 23));
		letterMap.put('X', (char) (base + 23));
		letterMap.put('y', (char) (base + 24));
		letterMap.put('Y', (char) (base + 24));
		// z and Z take offset 25, which is 'Z' (90). Every key therefore lies in the range 'A' to
		// 'Z'.
		letterMap.put('z', (char) (base + 25));
		letterMap.put('Z', (char) (base + 25));
	}
}
