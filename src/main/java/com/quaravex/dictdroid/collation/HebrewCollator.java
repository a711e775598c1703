/*
 * Fills the inherited letterMap with rank characters for 27 code points, using base+0 to base+21
 * as ranks, with base the lowest code point listed. Five pairs of keys share a rank, so each pair
 * becomes one character once mapped. Applying the map is left to the inherited code.
 */
package com.quaravex.dictdroid.collation;

import java.util.HashMap;

public final class HebrewCollator extends Transliterator {
	char[] hebrewLetters =
	{0x5D0, 0x5D1, 0x5D2, 0x5D3, 0x5D4, 0x5D5, 0x5D6, 0x5D7, 0x5D8, 0x5D9,	
	 0x5DB, 0x5DA, 0x5DC, 0x5DE, 0x5DD, 0x5E0, 0x5DF, 0x5E1, 0x5E2, 0x5E4,
	 0x5E3, 0x5E6, 0x5E5, 0x5E7, 0x5E8, 0x5E9, 0x5EA};

	public HebrewCollator(){
		letterMap = new HashMap<Character, Character>(hebrewLetters.length);

		// get the lowest codepoint
    	base = (char) 0x7FFF;
    	// Smallest entry is 0x5D0, so base is 0x5D0 and ranks span 0x5D0 to 0x5E5.
    	for(int i=0; i<hebrewLetters.length; i++){
    		if(hebrewLetters[i]<base) base = hebrewLetters[i];	
    	}

    	// Keys up to 0x5D9 take ranks 0 to 9 in code point order; after that each rank may have
    	// two keys.
    	letterMap.put((char)0x5D0, (char)(base+0));
    	letterMap.put((char)0x5D1, (char)(base+1));
    	letterMap.put((char)0x5D2, (char)(base+2));
    	letterMap.put((char)0x5D3, (char)(base+3));
    	letterMap.put((char)0x5D4, (char)(base+4));
    	letterMap.put((char)0x5D5, (char)(base+5));
    	letterMap.put((char)0x5D6, (char)(base+6));
    	letterMap.put((char)0x5D7, (char)(base+7));
    	letterMap.put((char)0x5D8, (char)(base+8));
    	letterMap.put((char)0x5D9, (char)(base+9));
    	// Both keys of each pair map to one rank, so 0x5DB and 0x5DA each become base+10 = 0x5DA.
    	letterMap.put((char)0x5DB, (char)(base+10));
    	letterMap.put((char)0x5DA, (char)(base+10));
    	letterMap.put((char)0x5DC, (char)(base+11));
    	letterMap.put((char)0x5DE, (char)(base+12));
    	letterMap.put((char)0x5DD, (char)(base+12));
    	letterMap.put((char)0x5E0, (char)(base+13));
    	letterMap.put((char)0x5DF, (char)(base+13));
    	letterMap.put((char)0x5E1, (char)(base+14));
    	letterMap.put((char)0x5E2, (char)(base+15));
    	letterMap.put((char)0x5E4, (char)(base+16));
    	letterMap.put((char)0x5E3, (char)(base+16));
    	letterMap.put((char)0x5E6, (char)(base+17));
    	letterMap.put((char)0x5E5, (char)(base+17));
    	letterMap.put((char)0x5E7, (char)(base+18));
    	// The last three keys have a rank each; 0x5EA gets base+21 = 0x5E5.
    	letterMap.put((char)0x5E8, (char)(base+19));
    	letterMap.put((char)0x5E9, (char)(base+20));
    	letterMap.put((char)0x5EA, (char)(base+21));
	}

}
