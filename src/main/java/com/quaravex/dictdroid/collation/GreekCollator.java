/*
 * Fills the inherited letterMap so that each of 69 listed code points maps to a rank character
 * base+n, where base is the lowest value in greekLetters and n runs from 0 to 23 with no gaps.
 * Several code points share each rank, so they become the same character once mapped. The class
 * only sets base and letterMap and adds no methods, so applying the map is left to the inherited
 * code.
 */
package com.quaravex.dictdroid.collation;

import java.util.HashMap;

public final class GreekCollator extends Transliterator {
	/**
	 * Read only by the constructor, to find base and to size the map; its order does not change
	 * either result. The puts below list the same code points by hand, so adding or removing one
	 * needs the matching change in both places.
	 */
	char[] greekLetters =
	{0x3B1, 0x391, 0x3AC, 0x386, 0x3B2, 0x392, 0x3B3, 0x393, 0x3B4, 0x394,
	 0x3B5, 0x395, 0x3AD, 0x388, 0x3B6, 0x396, 0x3B7, 0x397, 0x3AE, 0x389,
	 0x3B8, 0x398, 0x3B9, 0x399, 0x3AF, 0x38A, 0x3CA, 0x3AA, 0x390, 0x3BA,
	 0x39A, 0x3BB, 0x39B, 0x3BC, 0x39C, 0x3BD, 0x39D, 0x3BE, 0x39E, 0x3BF,
	 0x39F, 0x3CC, 0x38C, 0x3C0, 0x3A0, 0x3C1, 0x3A1, 0x3C3, 0x3A3, 0x3C2,
	 0x3C4, 0x3A4, 0x3C5, 0x3A5, 0x3CD, 0x38E, 0x3CB, 0x3AB, 0x3B0, 0x3C6,
	 0x3A6, 0x3C7, 0x3A7, 0x3C8, 0x3A8, 0x3C9, 0x3A9, 0x3CE, 0x38F};

	public GreekCollator(){
		// Capacity equals the array length, 69, which is also the number of puts that follow.
		letterMap = new HashMap<Character, Character>(greekLetters.length);

		// get the lowest codepoint
    	base = (char) 0x7FFF;
    	// Minimum search: starting from 0x7FFF, any smaller entry replaces base, and here the
    	// smallest is 0x386, so base is 0x386. An empty array would leave base at 0x7FFF.
    	for(int i=0; i<greekLetters.length; i++){
    		if(greekLetters[i]<base) base = greekLetters[i];	
    	}

    	// Ranks start here: four keys share base+0 = 0x386, and the top rank, base+23, is 0x39D.
    	// Every put uses a distinct key, so none overwrites another; a repeated key would keep
    	// only its last rank.
    	letterMap.put((char)0x3B1, (char)(base+0));
    	letterMap.put((char)0x391, (char)(base+0));
    	letterMap.put((char)0x3AC, (char)(base+0));
    	letterMap.put((char)0x386, (char)(base+0));
    	letterMap.put((char)0x3B2, (char)(base+1));
    	letterMap.put((char)0x392, (char)(base+1));
    	letterMap.put((char)0x3B3, (char)(base+2));
    	letterMap.put((char)0x393, (char)(base+2));
    	letterMap.put((char)0x3B4, (char)(base+3));
    	letterMap.put((char)0x394, (char)(base+3));
    	letterMap.put((char)0x3B5, (char)(base+4));
    	letterMap.put((char)0x395, (char)(base+4));
    	letterMap.put((char)0x3AD, (char)(base+4));
    	letterMap.put((char)0x388, (char)(base+4));
    	letterMap.put((char)0x3B6, (char)(base+5));
    	letterMap.put((char)0x396, (char)(base+5));
    	letterMap.put((char)0x3B7, (char)(base+6));
    	letterMap.put((char)0x397, (char)(base+6));
    	letterMap.put((char)0x3AE, (char)(base+6));
    	letterMap.put((char)0x389, (char)(base+6));
    	letterMap.put((char)0x3B8, (char)(base+7));
    	letterMap.put((char)0x398, (char)(base+7));
    	// Rank base+8 is the largest group, with seven keys that all map to 0x38E.
    	letterMap.put((char)0x3B9, (char)(base+8));
    	letterMap.put((char)0x399, (char)(base+8));
    	letterMap.put((char)0x3AF, (char)(base+8));
    	letterMap.put((char)0x38A, (char)(base+8));
    	letterMap.put((char)0x3CA, (char)(base+8));
    	letterMap.put((char)0x3AA, (char)(base+8));
    	letterMap.put((char)0x390, (char)(base+8));
    	letterMap.put((char)0x3BA, (char)(base+9));
    	letterMap.put((char)0x39A, (char)(base+9));
    	letterMap.put((char)0x3BB, (char)(base+10));
    	letterMap.put((char)0x39B, (char)(base+10));
    	letterMap.put((char)0x3BC, (char)(base+11));
    	letterMap.put((char)0x39C, (char)(base+11));
    	letterMap.put((char)0x3BD, (char)(base+12));
    	letterMap.put((char)0x39D, (char)(base+12));
    	letterMap.put((char)0x3BE, (char)(base+13));
    	letterMap.put((char)0x39E, (char)(base+13));
    	letterMap.put((char)0x3BF, (char)(base+14));
    	letterMap.put((char)0x39F, (char)(base+14));
    	letterMap.put((char)0x3CC, (char)(base+14));
    	letterMap.put((char)0x38C, (char)(base+14));
    	letterMap.put((char)0x3C0, (char)(base+15));
    	letterMap.put((char)0x3A0, (char)(base+15));
    	letterMap.put((char)0x3C1, (char)(base+16));
    	letterMap.put((char)0x3A1, (char)(base+16));
    	// Three keys share base+17, so any of them becomes the same rank character.
    	letterMap.put((char)0x3C3, (char)(base+17));
    	letterMap.put((char)0x3A3, (char)(base+17));
    	letterMap.put((char)0x3C2, (char)(base+17));
    	letterMap.put((char)0x3C4, (char)(base+18));
    	letterMap.put((char)0x3A4, (char)(base+18));
    	// Another seven-key group: all of these collapse to base+19 = 0x399.
    	letterMap.put((char)0x3C5, (char)(base+19));
    	letterMap.put((char)0x3A5, (char)(base+19));
    	letterMap.put((char)0x3CD, (char)(base+19));
    	letterMap.put((char)0x38E, (char)(base+19));
    	letterMap.put((char)0x3CB, (char)(base+19));
    	letterMap.put((char)0x3AB, (char)(base+19));
    	letterMap.put((char)0x3B0, (char)(base+19));
    	letterMap.put((char)0x3C6, (char)(base+20));
    	letterMap.put((char)0x3A6, (char)(base+20));
    	letterMap.put((char)0x3C7, (char)(base+21));
    	letterMap.put((char)0x3A7, (char)(base+21));
    	letterMap.put((char)0x3C8, (char)(base+22));
    	letterMap.put((char)0x3A8, (char)(base+22));
    	letterMap.put((char)0x3C9, (char)(base+23));
    	letterMap.put((char)0x3A9, (char)(base+23));
    	letterMap.put((char)0x3CE, (char)(base+23));
    	letterMap.put((char)0x38F, (char)(base+23));
	}

}
