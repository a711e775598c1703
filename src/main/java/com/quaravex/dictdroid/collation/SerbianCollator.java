/*
 * Fills the inherited letterMap with codes for the 30 Cyrillic code-point pairs listed, counted
 * from base in the order the array gives them rather than in code-point order. Both members of a
 * pair share one code, and no two pairs share a slot. No normalize override is declared, so the
 * inherited one applies.
 */
package com.quaravex.dictdroid.collation;

import java.util.HashMap;

public final class SerbianCollator extends Transliterator
{
    /**
     * The array order matches the offsets given in the constructor. It is read only to size the
     * map and find base.
     */
    char[] alphabet = new char[]
    	{
    		'\u0430', '\u0410',
    		'\u0431', '\u0411',
    		'\u0432', '\u0412',
    		'\u0433', '\u0413',
    		'\u0434', '\u0414',
    		'\u0452', '\u0402',
    		'\u0435', '\u0415',
    		'\u0436', '\u0416',
    		'\u0437', '\u0417',
    		'\u0438', '\u0418',
    		'\u0458', '\u0408',
    		'\u043A', '\u041A',
    		'\u043B', '\u041B',
    		'\u0459', '\u0409',
    		'\u043C', '\u041C',
    		'\u043D', '\u041D',
    		'\u045A', '\u040A',
    		'\u043E', '\u041E',
    		'\u043F', '\u041F',
    		'\u0440', '\u0420',
    		'\u0441', '\u0421',
    		'\u0442', '\u0422',
    		'\u045B', '\u040B',
    		'\u0443', '\u0423',
    		'\u0444', '\u0424',
    		'\u0445', '\u0425',
    		'\u0446', '\u0426',
    		'\u0447', '\u0427',
    		'\u045F', '\u040F',
    		'\u0448', '\u0428'
    	};

	public SerbianCollator()
	{
        super();
        letterMap = new HashMap<Character, Character>(alphabet.length);
		// The smallest listed code point is U+0402, so base becomes U+0402 and codes run up to
		// U+0402 + 29 = U+041F.
		base = '\u7fff';

        for (int i = 0; i < alphabet.length; ++i)
            if (alphabet[i] < base)
                base = alphabet[i];

		letterMap.put('\u0430', (char)(base + 0));
		letterMap.put('\u0410', (char)(base + 0));
		letterMap.put('\u0431', (char)(base + 1));
		letterMap.put('\u0411', (char)(base + 1));
		letterMap.put('\u0432', (char)(base + 2));
		letterMap.put('\u0412', (char)(base + 2));
		letterMap.put('\u0433', (char)(base + 3));
		letterMap.put('\u0413', (char)(base + 3));
		letterMap.put('\u0434', (char)(base + 4));
		letterMap.put('\u0414', (char)(base + 4));
		// U+0452 has a higher code point than any U+043x letter, yet it takes offset 5, after
		// U+0434 (4) and before U+0435 (6). U+0458, U+0459, U+045A, U+045B and U+045F are slotted
		// among their neighbours the same way.
		letterMap.put('\u0452', (char)(base + 5));
		letterMap.put('\u0402', (char)(base + 5));
		letterMap.put('\u0435', (char)(base + 6));
		letterMap.put('\u0415', (char)(base + 6));
		letterMap.put('\u0436', (char)(base + 7));
		letterMap.put('\u0416', (char)(base + 7));
		letterMap.put('\u0437', (char)(base + 8));
		letterMap.put('\u0417', (char)(base + 8));
		letterMap.put('\u0438', (char)(base + 9));
		letterMap.put('\u0418', (char)(base + 9));
		letterMap.put('\u0458', (char)(base + 10));
		letterMap.put('\u0408', (char)(base + 10));
		letterMap.put('\u043A', (char)(base + 11));
		letterMap.put('\u041A', (char)(base + 11));
		letterMap.put('\u043B', (char)(base + 12));
		letterMap.put('\u041B', (char)(base + 12));
		letterMap.put('\u0459', (char)(base + 13));
		letterMap.put('\u0409', (char)(base + 13));
		letterMap.put('\u043C', (char)(base + 14));
		letterMap.put('\u041C', (char)(base + 14));
		letterMap.put('\u043D', (char)(base + 15));
		letterMap.put('\u041D', (char)(base + 15));
		letterMap.put('\u045A', (char)(base + 16));
		letterMap.put('\u040A', (char)(base + 16));
		letterMap.put('\u043E', (char)(base + 17));
		letterMap.put('\u041E', (char)(base + 17));
		letterMap.put('\u043F', (char)(base + 18));
		letterMap.put('\u041F', (char)(base + 18));
		letterMap.put('\u0440', (char)(base + 19));
		letterMap.put('\u0420', (char)(base + 19));
		letterMap.put('\u0441', (char)(base + 20));
		letterMap.put('\u0421', (char)(base + 20));
		letterMap.put('\u0442', (char)(base + 21));
		letterMap.put('\u0422', (char)(base + 21));
		letterMap.put('\u045B', (char)(base + 22));
		letterMap.put('\u040B', (char)(base + 22));
		letterMap.put('\u0443', (char)(base + 23));
		letterMap.put('\u0423', (char)(base + 23));
		letterMap.put('\u0444', (char)(base + 24));
		letterMap.put('\u0424', (char)(base + 24));
		letterMap.put('\u0445', (char)(base + 25));
		letterMap.put('\u0425', (char)(base + 25));
		letterMap.put('\u0446', (char)(base + 26));
		letterMap.put('\u0426', (char)(base + 26));
		letterMap.put('\u0447', (char)(base + 27));
		letterMap.put('\u0427', (char)(base + 27));
		letterMap.put('\u045F', (char)(base + 28));
		letterMap.put('\u040F', (char)(base + 28));
		// U+0448 gets the last offset, 29, although U+045F, with a higher code point, comes before
		// it at 28.
		letterMap.put('\u0448', (char)(base + 29));
		letterMap.put('\u0428', (char)(base + 29));
	}
}
