/*
 * Builds a case-insensitive letter map for Swedish text. Each letter maps to the alphabet's
 * smallest character plus its position. š, w and ž share the positions of s, v and z, while å, ä
 * and ö take positions 25 to 27 after z. The constructor finds the smallest character, stores it
 * in the inherited base field, and then fills the inherited letterMap.
 */
package com.quaravex.dictdroid.collation;

import java.util.HashMap;

/**
 * SwedishPhonetic maps the letters of the Swedish alphabet to collation
 * characters, offset from the lowest letter, ranging from a(0) to ö(27).
 */
public final class SwedishPhonetic extends Transliterator {
	
	/**
	 * Only the smallest character and the length are read from this array. A new letter also needs
	 * its own put lines.
	 */
	char[] alphabet = new char[] {
			'a','A','b','B','c','C','d','D','e','E','f',
			'F','g','G','h','H','i','I','j','J','k','K',
			'l','L','m','M','n','N','o','O','p','P','q',
			'Q','r','R','s','S','š','Š','t','T','u','U',
			'v','V','w','W','x','X','y','Y','z','Z','ž',
			'Ž','å','Å','ä','Ä','ö','Ö'
	};
	
	/**
	 * Builds the letter map: upper and lower case forms of a letter share
	 * the same position, added to the lowest character of the alphabet.
	 */
	public SwedishPhonetic() {
		// alphabet is filled before this body runs. Its 62 entries match the 62 keys put below.
		letterMap = new HashMap<Character, Character>(alphabet.length);
		
		// build alphabet mapping
		base = '\u7fff';
				
		// determine lowest value in alphabet to calculate offset
		for(int i = 0; i < alphabet.length; i++)
			if(alphabet[i] < base)
				base = alphabet[i];
		// base must be computed before these puts. With 'A' (0x41) as the smallest character, a
		// maps to 0x41 and b maps to 0x42.
		letterMap.put('a',(char)(base + 0)); letterMap.put('A',(char)(base + 0));
		letterMap.put('b',(char)(base + 1)); letterMap.put('B',(char)(base + 1));
		letterMap.put('c',(char)(base + 2)); letterMap.put('C',(char)(base + 2));
		letterMap.put('d',(char)(base + 3)); letterMap.put('D',(char)(base + 3));
		letterMap.put('e',(char)(base + 4)); letterMap.put('E',(char)(base + 4));
		letterMap.put('f',(char)(base + 5)); letterMap.put('F',(char)(base + 5));
		letterMap.put('g',(char)(base + 6)); letterMap.put('G',(char)(base + 6));
		letterMap.put('h',(char)(base + 7)); letterMap.put('H',(char)(base + 7));
		letterMap.put('i',(char)(base + 8)); letterMap.put('I',(char)(base + 8));
		letterMap.put('j',(char)(base + 9)); letterMap.put('J',(char)(base + 9));
		letterMap.put('k',(char)(base + 10)); letterMap.put('K',(char)(base + 10));
		letterMap.put('l',(char)(base + 11)); letterMap.put('L',(char)(base + 11));
		letterMap.put('m',(char)(base + 12)); letterMap.put('M',(char)(base + 12));
		letterMap.put('n',(char)(base + 13)); letterMap.put('N',(char)(base + 13));
		letterMap.put('o',(char)(base + 14)); letterMap.put('O',(char)(base + 14));
		letterMap.put('p',(char)(base + 15)); letterMap.put('P',(char)(base + 15));
		letterMap.put('q',(char)(base + 16)); letterMap.put('Q',(char)(base + 16));
		letterMap.put('r',(char)(base + 17)); letterMap.put('R',(char)(base + 17));
		letterMap.put('s',(char)(base + 18)); letterMap.put('S',(char)(base + 18));
		// š shares 18 with s, so "šal" and "sal" map alike; t follows at 19.
		letterMap.put('š',(char)(base + 18)); letterMap.put('Š',(char)(base + 18));
		letterMap.put('t',(char)(base + 19)); letterMap.put('T',(char)(base + 19));
		letterMap.put('u',(char)(base + 20)); letterMap.put('U',(char)(base + 20));
		letterMap.put('v',(char)(base + 21)); letterMap.put('V',(char)(base + 21));
		// w shares 21 with v, so x starts at 22 rather than 23.
		letterMap.put('w',(char)(base + 21)); letterMap.put('W',(char)(base + 21));
		letterMap.put('x',(char)(base + 22)); letterMap.put('X',(char)(base + 22));
		letterMap.put('y',(char)(base + 23)); letterMap.put('Y',(char)(base + 23));
		letterMap.put('z',(char)(base + 24)); letterMap.put('Z',(char)(base + 24));
		letterMap.put('ž',(char)(base + 24)); letterMap.put('Ž',(char)(base + 24));
		// å, ä and ö come after z's 24, so Å maps to 0x41 + 25 = 0x5A, above z's 0x59.
		letterMap.put('å',(char)(base + 25)); letterMap.put('Å',(char)(base + 25));
		letterMap.put('ä',(char)(base + 26)); letterMap.put('Ä',(char)(base + 26));
		// ö at 27 is the highest position, mapping to 0x41 + 27 = 0x5C.
		letterMap.put('ö',(char)(base + 27)); letterMap.put('Ö',(char)(base + 27));
	}
}
