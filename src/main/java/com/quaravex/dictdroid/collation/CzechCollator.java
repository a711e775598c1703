/*
 * Turns a Czech string into a sort key. The constructor fills the inherited letterMap with one
 * code per letter, counted up from base, and normalize rewrites the string through that map one
 * character at a time. Upper and lower case share a code. Most accented letters fold into their
 * plain letter, while 'ä', 'č', 'ô', 'š' and 'ž' get slots of their own. The digraph "ch" is
 * handled in normalize, not in the map, and takes the free slot 10 between 'h' and 'i'.
 */
package com.quaravex.dictdroid.collation;

import java.util.HashMap;

public final class CzechCollator extends Transliterator
{
    /**
     * Read only by the constructor, to size the map and find base. The sort order comes from the
     * offsets given there, not from the order of this array.
     */
    char[] alphabet = new char[]
    	{
        	'a', 'A', 'á', 'Á', 'ä', 'Ä',
    		'b', 'B',
    		'c', 'C', 'č', 'Č',
			'd', 'D', 'ď', 'Ď',
			'e', 'E', 'é', 'É',
			'f', 'F',
			'g', 'G',
			'h', 'H',
			'i', 'I', 'í', 'Í',
			'j', 'J',
			'k', 'K',
			'l', 'L', 'ĺ', 'Ĺ', 'ľ', 'Ľ',
			'm', 'M',
			'n', 'N', 'ň', 'Ň',
			'o', 'O', 'ó', 'Ó', 'ô', 'Ô',
			'p', 'P',
			'q', 'Q',
			'r', 'R', 'ŕ', 'Ŕ',
			's', 'S', 'š', 'Š',
			't', 'T', 'ť', 'Ť',
			'u', 'U', 'ú', 'Ú',
			'v', 'V',
			'w', 'W',
			'x', 'X',
			'y', 'Y', 'ý', 'Ý',
			'z', 'Z', 'ž', 'Ž'
		};

	public CzechCollator()
	{
		super();
		letterMap = new HashMap<Character, Character>(alphabet.length);
		base = '\u7fff';

        // Leaves base at the smallest listed letter, 'A' (0x41), so codes run from 0x41 for 'a' to
        // 0x60 for 'ž'. The 0x7FFF seed only has to exceed every letter.
        for (int i = 0; i < alphabet.length; ++i)
            if (alphabet[i] < base)
                base = alphabet[i];

		letterMap.put('a', (char)(base + 0));
		letterMap.put('A', (char)(base + 0));
		letterMap.put('á', (char)(base + 0));
		letterMap.put('Á', (char)(base + 0));
		// 'ä' takes slot 1 of its own, so its code differs from the 0 shared by 'a' and 'á'.
		letterMap.put('ä', (char)(base + 1));
		letterMap.put('Ä', (char)(base + 1));
		letterMap.put('b', (char)(base + 2));
		letterMap.put('B', (char)(base + 2));
		letterMap.put('c', (char)(base + 3));
		letterMap.put('C', (char)(base + 3));
		letterMap.put('č', (char)(base + 4));
		letterMap.put('Č', (char)(base + 4));
		letterMap.put('d', (char)(base + 5));
		letterMap.put('D', (char)(base + 5));
		letterMap.put('ď', (char)(base + 5));
		letterMap.put('Ď', (char)(base + 5));
		letterMap.put('e', (char)(base + 6));
		letterMap.put('E', (char)(base + 6));
		letterMap.put('é', (char)(base + 6));
		letterMap.put('É', (char)(base + 6));
		letterMap.put('f', (char)(base + 7));
		letterMap.put('F', (char)(base + 7));
		letterMap.put('g', (char)(base + 8));
		letterMap.put('G', (char)(base + 8));
		letterMap.put('h', (char)(base + 9));
		letterMap.put('H', (char)(base + 9));
		// Offset 10 is left out of the map because normalize emits it for "ch".
		letterMap.put('i', (char)(base + 11));
		letterMap.put('I', (char)(base + 11));
		letterMap.put('í', (char)(base + 11));
		letterMap.put('Í', (char)(base + 11));
		letterMap.put('j', (char)(base + 12));
		letterMap.put('J', (char)(base + 12));
		letterMap.put('k', (char)(base + 13));
		letterMap.put('K', (char)(base + 13));
		letterMap.put('l', (char)(base + 14));
		letterMap.put('L', (char)(base + 14));
		letterMap.put('ĺ', (char)(base + 14));
		letterMap.put('Ĺ', (char)(base + 14));
		letterMap.put('ľ', (char)(base + 14));
		letterMap.put('Ľ', (char)(base + 14));
		letterMap.put('m', (char)(base + 15));
		letterMap.put('M', (char)(base + 15));
		letterMap.put('n', (char)(base + 16));
		letterMap.put('N', (char)(base + 16));
		letterMap.put('ň', (char)(base + 16));
		letterMap.put('Ň', (char)(base + 16));
		letterMap.put('o', (char)(base + 17));
		letterMap.put('O', (char)(base + 17));
		letterMap.put('ó', (char)(base + 17));
		letterMap.put('Ó', (char)(base + 17));
		letterMap.put('ô', (char)(base + 18));
		letterMap.put('Ô', (char)(base + 18));
		letterMap.put('p', (char)(base + 19));
		letterMap.put('P', (char)(base + 19));
		letterMap.put('q', (char)(base + 20));
		letterMap.put('Q', (char)(base + 20));
		letterMap.put('r', (char)(base + 21));
		letterMap.put('R', (char)(base + 21));
		letterMap.put('ŕ', (char)(base + 21));
		letterMap.put('Ŕ', (char)(base + 21));
		letterMap.put('s', (char)(base + 22));
		letterMap.put('S', (char)(base + 22));
		letterMap.put('š', (char)(base + 23));
		letterMap.put('Š', (char)(base + 23));
		letterMap.put('t', (char)(base + 24));
		letterMap.put('T', (char)(base + 24));
		letterMap.put('ť', (char)(base + 24));
		letterMap.put('Ť', (char)(base + 24));
		letterMap.put('u', (char)(base + 25));
		letterMap.put('U', (char)(base + 25));
		letterMap.put('ú', (char)(base + 25));
		letterMap.put('Ú', (char)(base + 25));
		letterMap.put('v', (char)(base + 26));
		letterMap.put('V', (char)(base + 26));
		letterMap.put('w', (char)(base + 27));
		letterMap.put('W', (char)(base + 27));
		letterMap.put('x', (char)(base + 28));
		letterMap.put('X', (char)(base + 28));
		letterMap.put('y', (char)(base + 29));
		letterMap.put('Y', (char)(base + 29));
		letterMap.put('ý', (char)(base + 29));
		letterMap.put('Ý', (char)(base + 29));
		letterMap.put('z', (char)(base + 30));
		letterMap.put('Z', (char)(base + 30));
		letterMap.put('ž', (char)(base + 31));
		letterMap.put('Ž', (char)(base + 31));
	}

	@Override
	protected final String normalize(String str)
	{
		StringBuilder result = new StringBuilder();
		int len = str.length();
		
		for (int i = 0; i < len; ++i)
		{
			char ch = str.charAt(i);
			
			// Characters outside letterMap fall back to punctuationIndex and then to plain
			// lowercasing, so their codes are not shifted to base.
			if (letterMap.containsKey(ch))
			{
				Character charMapped = letterMap.get(ch);
				
				// Only 'c' and 'C' look ahead; 'č' and all other letters take the default branch.
				switch (ch)
				{
				case 'c': // lower case c
					// Lowercase 'c' pairs only with lowercase 'h', while 'C' below accepts either
					// case. The bound check lets a final 'c' map on its own.
					if (i + 1 < len && (str.charAt(i + 1) == 'h'))
					{
						// Example: "Chata" gives 0x4B (0x41 + 10) for "Ch", then 0x41, 0x59 (0x41
						// + 24) and 0x41.
						result.append((char)(base + 10));
						// Consumes the 'h'; the loop's own increment then moves past it.
						++i;
						break;
					}
					
					result.append(charMapped);
					break;
				case 'C': // upper case c
					if (i + 1 < len && (str.charAt(i + 1) == 'h' || str.charAt(i + 1) == 'H'))
					{
						result.append((char)(base + 10));
						++i;
						break;
					}
					
					result.append(charMapped);
					break;
				default: // nothing special, append
					result.append(charMapped);
					break;
				}
			}
			else if (punctuationIndex.containsKey(ch))
				result.append(punctuationIndex.get(ch));
			else
				result.append(Character.toLowerCase(ch));
		}
		
		return result.toString();
	}
}
