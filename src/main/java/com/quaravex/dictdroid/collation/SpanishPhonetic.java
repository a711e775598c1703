package com.quaravex.dictdroid.collation;

import java.util.HashMap;

/**
 * SpanishPhonetic maps the letters of the Spanish alphabet to collation
 * characters, offset from the lowest letter, ranging from a(0) to z(27).
 * Position 15, between ñ and o, is used for "ng".
 */
public final class SpanishPhonetic extends Transliterator {
	
	/**
	 * Only read by the constructor to find base. The lowest entry is 'A', so base is 'A' (0x41).
	 */
	char[] alphabet = new char[] {
			'a','A','b','B','c','C','d','D','e','E','f',
			'F','g','G','h','H','i','I','j','J','k','K',
			'l','L','m','M','n','N','ñ','Ñ','o','O',
			'p','P','q','Q','r','R','s','S','t','T',
			'u','U','v','V','w','W','x','X','y','Y','z','Z'
	};
	 
	/**
	 * Builds the letter map: upper and lower case forms of a letter share
	 * the same position, added to the lowest character of the alphabet.
	 */
	public SpanishPhonetic() {
		// Capacity hint only. The map receives 54 keys, one per alphabet entry.
		letterMap = new HashMap<Character, Character>(alphabet.length);
		
		// build alphabet mapping
		base = '\u7fff';
				
		// determine lowest value in alphabet to calculate offset
		for(int i = 0; i < alphabet.length; i++)
			if(alphabet[i] < base)
				base = alphabet[i];
		// Position 15 is skipped in this table. It is produced only by normalize for an "ng" pair.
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
		letterMap.put('ñ',(char)(base + 14)); letterMap.put('Ñ',(char)(base + 14));
		// o starts at 16, not 15, leaving room for "ng" between ñ (14) and o.
		letterMap.put('o',(char)(base + 16)); letterMap.put('O',(char)(base + 16));
		letterMap.put('p',(char)(base + 17)); letterMap.put('P',(char)(base + 17));
		letterMap.put('q',(char)(base + 18)); letterMap.put('Q',(char)(base + 18));
		letterMap.put('r',(char)(base + 19)); letterMap.put('R',(char)(base + 19));
		letterMap.put('s',(char)(base + 20)); letterMap.put('S',(char)(base + 20));
		letterMap.put('t',(char)(base + 21)); letterMap.put('T',(char)(base + 21));
		letterMap.put('u',(char)(base + 22)); letterMap.put('U',(char)(base + 22));
		letterMap.put('v',(char)(base + 23)); letterMap.put('V',(char)(base + 23));
		letterMap.put('w',(char)(base + 24)); letterMap.put('W',(char)(base + 24));
		letterMap.put('x',(char)(base + 25)); letterMap.put('X',(char)(base + 25));
		letterMap.put('y',(char)(base + 26)); letterMap.put('Y',(char)(base + 26));
		// With base 'A', z (27) maps to 0x5C, the highest value produced.
		letterMap.put('z',(char)(base + 27)); letterMap.put('Z',(char)(base + 27));
	}
	
    
	/**
	 * Maps the given string character by character through the letter map.
	 * Characters not in the letter map go through the punctuation map, or
	 * are lower-cased if they are not there either.
	 *
	 * "ng" (and "NG"/"Ng") is collapsed into the single character at
	 * position 15, between ñ and o.
	 * 
	 * @return The mapped sequence
	 *
 	 * @param str - Original sequence to map
	 */
	@Override
	protected final String normalize(String str) {
		StringBuilder out = new StringBuilder();
		Character c;
		int len = str.length();
		// i may advance by two when an "ng" pair is consumed, so the loop bound is rechecked each
		// time.
		for(int i = 0; i < len; i++) {
			char l = str.charAt(i);
			if(letterMap.containsKey(l)) {
				c = letterMap.get(l);
				switch(l) {
				  case 'n': 
					  // The bounds check keeps a final 'n' from reading past the end. It then
					  // falls through to the plain n value.
					  if(i+1 < len)
						  if('g' == str.charAt(i+1)) {
							  out.append((char)(base + 15));
							  // Skips the g so it is not emitted again as g (6).
							  i++;
							  break;
						  }
					  out.append(c.charValue());
					  break;
				 case 'N':
					  if(i+1 < len)
						  if('g' == str.charAt(i+1) || 'G' == str.charAt(i+1)) {
							  out.append((char)(base + 15));
							  i++;
							  break;
						  }
					  out.append(c.charValue());
					  break;
				  default:
					  out.append(c.charValue());
					  break;
				}
			}
			else
				if(punctuationIndex.containsKey(l))
					out.append(punctuationIndex.get(l).charValue());
				else
					out.append(Character.toLowerCase(l));
		}
		return out.toString();
	}
}
