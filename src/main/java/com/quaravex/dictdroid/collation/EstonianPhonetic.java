/*
 * Builds a case-insensitive letter map for Estonian text. Each letter maps to the alphabet's
 * smallest character plus that letter's position. The constructor first scans the alphabet array
 * for that smallest character and stores it in the inherited base field. It then fills the
 * inherited letterMap, and the array is read only for that scan and for sizing the map.
 */
package com.quaravex.dictdroid.collation;

import java.util.HashMap;

/**
 * EstonianPhonetic maps the letters of the Estonian alphabet to collation
 * characters, offset from the lowest letter, ranging from a(0) to y(30).
 */
public final class EstonianPhonetic extends Transliterator {
	
	/**
	 * The letters are listed in offset order, but only the smallest character and the length are
	 * read. A letter added here alone gets no map entry; it also needs its own put lines.
	 */
	char[] alphabet = new char[] {
			'a','A','b','B','c','C','d','D','e','E','f',
			'F','g','G','h','H','i','I','j','J','k','K',
			'l','L','m','M','n','N','o','O','p','P','q',
			'Q','r','R','s','S','š','Š','z','Z','ž','Ž',
			't','T','u','U','v','V','w','W','õ','Õ','ä',
			'Ä','ö','Ö','ü','Ü','x','X','y','Y'
	};
	
	/**
	 * Builds the letter map: upper and lower case forms of a letter share
	 * the same position, added to the lowest character of the alphabet.
	 */
	public EstonianPhonetic() {
		// Field initializers run before the constructor body, so alphabet is already filled here.
		// The capacity of 62 matches the 62 keys put below, but it is only a sizing hint.
		letterMap = new HashMap<Character, Character>(alphabet.length);
		
		// build alphabet mapping
		base = '\u7fff';
				
		// determine lowest value in alphabet to calculate offset
		for(int i = 0; i < alphabet.length; i++)
			if(alphabet[i] < base)
				base = alphabet[i];
		// base must be set first, because every value is base plus a position. The smallest array
		// character is 'A' (0x41), so a/A map to 0x41, and š/Š at position 19 map to 0x54.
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
		letterMap.put('š',(char)(base + 19)); letterMap.put('Š',(char)(base + 19));
		letterMap.put('z',(char)(base + 20)); letterMap.put('Z',(char)(base + 20));
		letterMap.put('ž',(char)(base + 21)); letterMap.put('Ž',(char)(base + 21));
		letterMap.put('t',(char)(base + 22)); letterMap.put('T',(char)(base + 22));
		letterMap.put('u',(char)(base + 23)); letterMap.put('U',(char)(base + 23));
		letterMap.put('v',(char)(base + 24)); letterMap.put('V',(char)(base + 24));
		// w shares position 24 with v, so "vee" and "wee" map to the same string; õ follows at 25
		// with no gap.
		letterMap.put('w',(char)(base + 24)); letterMap.put('W',(char)(base + 24));
		letterMap.put('õ',(char)(base + 25)); letterMap.put('Õ',(char)(base + 25));
		letterMap.put('ä',(char)(base + 26)); letterMap.put('Ä',(char)(base + 26));
		letterMap.put('ö',(char)(base + 27)); letterMap.put('Ö',(char)(base + 27));
		letterMap.put('ü',(char)(base + 28)); letterMap.put('Ü',(char)(base + 28)); 
		letterMap.put('x',(char)(base + 29)); letterMap.put('X',(char)(base + 29)); 
		// y at 30 is the highest position, so the largest mapped value is 0x41 + 30 = 0x5F.
		letterMap.put('y',(char)(base + 30)); letterMap.put('Y',(char)(base + 30)); 
	}
}
