/*
 * Assigns each listed letter a sort rank and stores it in the inherited letterMap as the character
 * base plus that rank, for the inherited Transliterator code to use. The constructor first sets
 * base to the smallest code point in letters, then fills the map one entry at a time. This class
 * adds no normalization of its own.
 */
package com.quaravex.dictdroid.collation;

import java.util.HashMap;

public final class ArabicTransliterator extends Transliterator {

	/**
	 * This array is read only to find base. Its smallest entry is 0x621, so the highest value
	 * stored, base + 27, is 0x621 + 27 = 0x63c.
	 */
	char[] letters = { 0x622, 0x627, 0x621, 0x623, 0x625, 0x624,
			0x626, 0x628, 0x62a, 0x629, 0x62b, 0x62c, 0x62d, 0x62e, 0x62f,
			0x630, 0x631, 0x632, 0x633, 0x634, 0x635, 0x636, 0x637, 0x638,
			0x639, 0x63a, 0x641, 0x642, 0x643, 0x644, 0x645, 0x646, 0x647,
			0x648, 0x64a, 0x649 };

	public ArabicTransliterator() {

		letterMap = new HashMap<Character, Character>(letters.length);
		// Starting at 0x7fff means the first comparison in the loop always lowers base, because
		// every entry in letters is below 0x7fff.
		base = 0x7fff;
		for (int i = 0; i < letters.length; i++) {
			if (letters[i] < base) {
				base = letters[i];
			}
		}

		// Letters that share a rank get the same stored value. The first seven keys all map to
		// base + 0, and later pairs share ranks 2 and 27, giving 28 distinct values for 36 keys.
		letterMap.put((char) 0x622, (char) (base + 0));
		letterMap.put((char) 0x627, (char) (base + 0));
		letterMap.put((char) 0x621, (char) (base + 0));
		letterMap.put((char) 0x623, (char) (base + 0));
		letterMap.put((char) 0x625, (char) (base + 0));
		letterMap.put((char) 0x624, (char) (base + 0));
		letterMap.put((char) 0x626, (char) (base + 0));
		letterMap.put((char) 0x628, (char) (base + 1));
		letterMap.put((char) 0x62a, (char) (base + 2));
		letterMap.put((char) 0x629, (char) (base + 2));
		letterMap.put((char) 0x62b, (char) (base + 3));
		letterMap.put((char) 0x62c, (char) (base + 4));
		letterMap.put((char) 0x62d, (char) (base + 5));
		letterMap.put((char) 0x62e, (char) (base + 6));
		letterMap.put((char) 0x62f, (char) (base + 7));
		letterMap.put((char) 0x630, (char) (base + 8));
		letterMap.put((char) 0x631, (char) (base + 9));
		letterMap.put((char) 0x632, (char) (base + 10));
		letterMap.put((char) 0x633, (char) (base + 11));
		letterMap.put((char) 0x634, (char) (base + 12));
		letterMap.put((char) 0x635, (char) (base + 13));
		letterMap.put((char) 0x636, (char) (base + 14));
		letterMap.put((char) 0x637, (char) (base + 15));
		letterMap.put((char) 0x638, (char) (base + 16));
		letterMap.put((char) 0x639, (char) (base + 17));
		letterMap.put((char) 0x63a, (char) (base + 18));
		letterMap.put((char) 0x641, (char) (base + 19));
		letterMap.put((char) 0x642, (char) (base + 20));
		letterMap.put((char) 0x643, (char) (base + 21));
		letterMap.put((char) 0x644, (char) (base + 22));
		letterMap.put((char) 0x645, (char) (base + 23));
		letterMap.put((char) 0x646, (char) (base + 24));
		letterMap.put((char) 0x647, (char) (base + 25));
		letterMap.put((char) 0x648, (char) (base + 26));
		letterMap.put((char) 0x64a, (char) (base + 27));
		letterMap.put((char) 0x649, (char) (base + 27));

	}

}
