/*
 * Builds a case-insensitive key table for Romanian Latin letters in the letterMap and base fields
 * inherited from Transliterator. The constructor finds the smallest code point in the letters
 * array and uses it as key zero. It then gives every upper and lower case form of a letter the
 * same offset in alphabet order. Breve and macron vowels collapse onto their plain vowel, so a, ă
 * and ā give equal keys.
 */
package com.quaravex.dictdroid.collation;

import java.util.HashMap;

public final class RomanianLatinEncoder extends Transliterator {

	/**
	 * This list has no j, k or w, so the offsets below skip them. It is used only for sizing and
	 * for the minimum scan. The keys come solely from the put calls.
	 */
	char[] letters = new char[] { 
			'a', 'A', 'ă', 'Ă', 'ā', 'Ā', 
			'b', 'B',
			'c', 'C',
			'd', 'D',
			'e', 'E', 'ĕ', 'Ĕ', 'ē', 'Ē',
			'f', 'F',
			'g', 'G',
			'h', 'H',
			'i', 'I', 'ĭ', 'Ĭ', 'ī', 'Ī', 
			'l', 'L',
			'm', 'M',
			'n', 'N',
			'o', 'O', 'ŏ', 'Ŏ', 'ō', 'Ō',
			'p', 'P',
			'q', 'Q',
			'r', 'R',
			's', 'S',
			't', 'T',
			'u', 'U', 'ŭ', 'Ŭ', 'ū', 'Ū',
			'v', 'V',														
			'x', 'X',													
			'y', 'Y',
			'z', 'Z'
	};

	public RomanianLatinEncoder() {
		
		letterMap = new HashMap<Character, Character>(letters.length);
		// The value starts above all listed characters, so any letter lowers it. With this list
		// the minimum is 'A' (65).
		base = '\u7fff';
		
		// sort keys are offsets from the lowest letter
		for (int i = 0; i < letters.length; i++) {
			if(letters[i] < base) base = letters[i];
		}
		
		// All six forms of a share offset 0, so with base 'A' each one maps to 'A' (65).
		letterMap.put('a', (char) (base + 0));
		letterMap.put('A', (char) (base + 0));
		letterMap.put('ă', (char) (base + 0));
		letterMap.put('Ă', (char) (base + 0));	
		letterMap.put('ā', (char) (base + 0));
		letterMap.put('Ā', (char) (base + 0));			
		letterMap.put('b', (char) (base + 1));
		letterMap.put('B', (char) (base + 1));
		letterMap.put('c', (char) (base + 2));
		letterMap.put('C', (char) (base + 2));
		letterMap.put('d', (char) (base + 3));
		letterMap.put('D', (char) (base + 3));
		letterMap.put('e', (char) (base + 4));
		letterMap.put('E', (char) (base + 4));
		letterMap.put('ĕ', (char) (base + 4));
		letterMap.put('Ĕ', (char) (base + 4));
		letterMap.put('ē', (char) (base + 4));
		letterMap.put('Ē', (char) (base + 4));		
		letterMap.put('f', (char) (base + 5));
		letterMap.put('F', (char) (base + 5));

		letterMap.put('g', (char) (base + 6));
		letterMap.put('G', (char) (base + 6));
		letterMap.put('h', (char) (base + 7));
		letterMap.put('H', (char) (base + 7));
		letterMap.put('i', (char) (base + 8));
		letterMap.put('I', (char) (base + 8));
		letterMap.put('ĭ', (char) (base + 8));
		letterMap.put('Ĭ', (char) (base + 8));
		letterMap.put('ī', (char) (base + 8));
		letterMap.put('Ī', (char) (base + 8));	
		
		// l follows i directly at offset 9 because j is absent. With base 'A', l therefore maps to
		// 'J' (74), not 'L'.
		letterMap.put('l', (char) (base + 9));
		letterMap.put('L', (char) (base + 9));
		letterMap.put('m', (char) (base + 10));
		letterMap.put('M', (char) (base + 10));
		letterMap.put('n', (char) (base + 11));
		letterMap.put('N', (char) (base + 11));
		letterMap.put('o', (char) (base + 12));
		letterMap.put('O', (char) (base + 12));
		letterMap.put('ŏ', (char) (base + 12));
		letterMap.put('Ŏ', (char) (base + 12));		
		letterMap.put('ō', (char) (base + 12));
		letterMap.put('Ō', (char) (base + 12));	

		letterMap.put('p', (char) (base + 13));
		letterMap.put('P', (char) (base + 13));
		letterMap.put('q', (char) (base + 14));
		letterMap.put('Q', (char) (base + 14));
		letterMap.put('r', (char) (base + 15));
		letterMap.put('R', (char) (base + 15));
		letterMap.put('s', (char) (base + 16));
		letterMap.put('S', (char) (base + 16));
		letterMap.put('t', (char) (base + 17));
		letterMap.put('T', (char) (base + 17));
		letterMap.put('u', (char) (base + 18));
		letterMap.put('U', (char) (base + 18));

		letterMap.put('ŭ', (char) (base + 18));
		letterMap.put('Ŭ', (char) (base + 18));		
		letterMap.put('ū', (char) (base + 18));
		letterMap.put('Ū', (char) (base + 18));	
		
		letterMap.put('v', (char) (base + 19));
		letterMap.put('V', (char) (base + 19));
		letterMap.put('x', (char) (base + 20));
		letterMap.put('X', (char) (base + 20));
		letterMap.put('y', (char) (base + 21));
		letterMap.put('Y', (char) (base + 21));
		// z ends at offset 22, giving 'W' (87) with base 'A'. Every key therefore stays within 'A'
		// to 'W'.
		letterMap.put('z', (char) (base + 22));
		letterMap.put('Z', (char) (base + 22));
	}
}
