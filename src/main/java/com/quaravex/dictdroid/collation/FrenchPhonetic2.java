/*
 * Builds a case-insensitive letter map for French text in which accented letters and the ligatures
 * æ and œ take the position of a base letter. Each value is the alphabet's smallest character plus
 * a position from 0 to 25. The constructor scans the alphabet array for that smallest character,
 * stores it in the inherited base field, and then fills the inherited letterMap. Because variants
 * share positions, differently accented spellings of a word map to the same string.
 */
package com.quaravex.dictdroid.collation;

import java.util.HashMap;

/**
 * FrenchPhonetic2 maps the letters of the French alphabet to collation
 * characters, offset from the lowest letter, ranging from a(0) to z(25).
 * Accented letters share the position of their base letter.
 */
public final class FrenchPhonetic2 extends Transliterator {
	
	/**
	 * Only the smallest character and the length of this array are read. Each accented variant
	 * must also get its own put line, or it never reaches the map.
	 */
	char[] alphabet = new char[] {
			'a','A','à','À','â','Â','æ','Æ','b','B','c','C',
			'ç','Ç','d','D','e','E','é','É','è','È','ê','Ê',
			'ë','Ë','f','F','g','G','h','H','i','I','î','Î',
			'ï','Ï','j','J','k','K','l','L','m','M','n','N',
			'o','O','ô','Ô','œ','Œ','p','P','q','Q','r','R',
			's','S','t','T','u','U','ù','Ù','û','Û','ü','Ü',
			'v','V','w','W','x','X','y','Y','ÿ','Ÿ','z','Z'
	};
	
	/**
	 * Builds the letter map: upper and lower case forms of a letter share
	 * the same position, added to the lowest character of the alphabet.
	 */
	public FrenchPhonetic2() {
		// Field initializers run before the constructor body, so alphabet is filled. Its 84
		// entries match the 84 keys put below; the capacity is only a sizing hint.
		letterMap = new HashMap<Character, Character>(alphabet.length);
		
		// build alphabet mapping
		base = '\u7fff';
				
		// determine lowest value in alphabet to calculate offset
		for(int i = 0; i < alphabet.length; i++)
			if(alphabet[i] < base)
				base = alphabet[i];
		// The smallest array character is 'A' (0x41), so base is 0x41. All eight forms of a, à, â
		// and æ map to 0x41, which makes "âge" and "age" equal after mapping.
		letterMap.put('a',(char)(base + 0)); letterMap.put('A',(char)(base + 0));
		letterMap.put('à',(char)(base + 0)); letterMap.put('À',(char)(base + 0));
		letterMap.put('â',(char)(base + 0)); letterMap.put('Â',(char)(base + 0));
		letterMap.put('æ',(char)(base + 0)); letterMap.put('Æ',(char)(base + 0));
		letterMap.put('b',(char)(base + 1)); letterMap.put('B',(char)(base + 1));
		letterMap.put('c',(char)(base + 2)); letterMap.put('C',(char)(base + 2));
		letterMap.put('ç',(char)(base + 2)); letterMap.put('Ç',(char)(base + 2));
		letterMap.put('d',(char)(base + 3)); letterMap.put('D',(char)(base + 3));
		letterMap.put('e',(char)(base + 4)); letterMap.put('E',(char)(base + 4));
		// All accented e forms share position 4 with e. For example, "Été" maps to 0x45, 0x54,
		// 0x45, which is the same result as "ete".
		letterMap.put('é',(char)(base + 4)); letterMap.put('É',(char)(base + 4));
		letterMap.put('è',(char)(base + 4)); letterMap.put('È',(char)(base + 4));
		letterMap.put('ê',(char)(base + 4)); letterMap.put('Ê',(char)(base + 4));
		letterMap.put('ë',(char)(base + 4)); letterMap.put('Ë',(char)(base + 4));
		letterMap.put('f',(char)(base + 5)); letterMap.put('F',(char)(base + 5));
		letterMap.put('g',(char)(base + 6)); letterMap.put('G',(char)(base + 6));
		letterMap.put('h',(char)(base + 7)); letterMap.put('H',(char)(base + 7));
		letterMap.put('i',(char)(base + 8)); letterMap.put('I',(char)(base + 8));
		letterMap.put('î',(char)(base + 8)); letterMap.put('Î',(char)(base + 8));
		letterMap.put('ï',(char)(base + 8)); letterMap.put('Ï',(char)(base + 8));
		letterMap.put('j',(char)(base + 9)); letterMap.put('J',(char)(base + 9));
		letterMap.put('k',(char)(base + 10)); letterMap.put('K',(char)(base + 10));
		letterMap.put('l',(char)(base + 11)); letterMap.put('L',(char)(base + 11));
		letterMap.put('m',(char)(base + 12)); letterMap.put('M',(char)(base + 12));
		letterMap.put('n',(char)(base + 13)); letterMap.put('N',(char)(base + 13));
		letterMap.put('o',(char)(base + 14)); letterMap.put('O',(char)(base + 14));
		letterMap.put('ô',(char)(base + 14)); letterMap.put('Ô',(char)(base + 14));
		// œ is mapped as one character at o's position 14. It is not expanded to two letters, so
		// "œuf" maps to three characters.
		letterMap.put('œ',(char)(base + 14)); letterMap.put('Œ',(char)(base + 14));
		letterMap.put('p',(char)(base + 15)); letterMap.put('P',(char)(base + 15));
		letterMap.put('q',(char)(base + 16)); letterMap.put('Q',(char)(base + 16));
		letterMap.put('r',(char)(base + 17)); letterMap.put('R',(char)(base + 17));
		letterMap.put('s',(char)(base + 18)); letterMap.put('S',(char)(base + 18));
		letterMap.put('t',(char)(base + 19)); letterMap.put('T',(char)(base + 19));
		letterMap.put('u',(char)(base + 20)); letterMap.put('U',(char)(base + 20));
		letterMap.put('ù',(char)(base + 20)); letterMap.put('Ù',(char)(base + 20));
		letterMap.put('û',(char)(base + 20)); letterMap.put('Û',(char)(base + 20));
		letterMap.put('ü',(char)(base + 20)); letterMap.put('Ü',(char)(base + 20));
		letterMap.put('v',(char)(base + 21)); letterMap.put('V',(char)(base + 21));
		letterMap.put('w',(char)(base + 22)); letterMap.put('W',(char)(base + 22));
		letterMap.put('x',(char)(base + 23)); letterMap.put('X',(char)(base + 23));
		letterMap.put('y',(char)(base + 24)); letterMap.put('Y',(char)(base + 24));
		letterMap.put('ÿ',(char)(base + 24)); letterMap.put('Ÿ',(char)(base + 24));
		// z at 25 is the highest position, so the largest mapped value is 0x41 + 25 = 0x5A.
		letterMap.put('z',(char)(base + 25)); letterMap.put('Z',(char)(base + 25));
	}
}
