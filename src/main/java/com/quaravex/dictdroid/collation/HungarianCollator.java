/*
 * Builds sort keys: the constructor fills the inherited letterMap with rank characters base+n, and
 * normalize rewrites a string one character at a time into those ranks. Upper and lower case and
 * the listed accented code points share ranks, while the sequences cs, dz, dzs, gy, ly, ny, sz, ty
 * and zs, plus their doubled spellings, each become a single rank that the map never yields.
 * Characters outside the map go through the inherited punctuationIndex or are lower-cased. Every
 * rank normalize writes is computed from base, so the constructor must have set it first.
 */
package com.quaravex.dictdroid.collation;

import java.util.HashMap;

public final class HungarianCollator extends Transliterator {
	/**
	 * Used only for the minimum search and the map capacity; q, w, x and y are absent, so they
	 * never get a rank.
	 */
	char[] latinLetters = {
		'a', 'A',	0xE1, 0x0C1,
		'b', 'B',
		'c', 'C',
		'd', 'D',
		'e', 'E', 0x0E9, 0x0C9,
		'f', 'F',
		'g', 'G',
		'h', 'H',
		'i', 'I', 0x0ED, 0x0CD,
		'j', 'J',
		'k', 'K',
		'l', 'L',
		'm', 'M',
		'n', 'N',
		'o', 'O', 0x0F3, 0x0D3, 0x0F6, 0x0D6, 0x151, 0x150,
		'p', 'P',
		'r', 'R',
		's', 'S',
		't', 'T',
		'u', 'U', 0x0FA, 0x0DA, 0x0FC, 0x0DC, 0x171, 0x170,
		'v', 'V',
		'z', 'Z'};

	public HungarianCollator(){
		// Capacity is 62, the array length, which matches the number of puts.
		letterMap = new HashMap<Character, Character>(latinLetters.length);

		// get the lowest codepoint
    	base = (char) 0x7FFF;
    	// Lowest entry is 'A' (0x41), so base is 0x41 and ranks base+0 to base+32 span 0x41 to
    	// 0x61.
    	for(int i=0; i<latinLetters.length; i++){
    		if(latinLetters[i]<base) base = latinLetters[i];	
    	}

    	letterMap.put('a', (char)(base+0));
    	letterMap.put('A', (char)(base+0));
    	letterMap.put((char)0xE1, (char)(base+0));
    	letterMap.put((char)0x0C1, (char)(base+0));
    	letterMap.put('b', (char)(base+1));
    	letterMap.put('B', (char)(base+1));
    	letterMap.put('c', (char)(base+2));
    	letterMap.put('C', (char)(base+2));
    	// Ranks 3, 5 and 6 are skipped here because normalize alone emits them, for cs, dz and
    	// dzs; likewise 10, 16, 19, 25, 27 and 32 later.
    	letterMap.put('d', (char)(base+4));
    	letterMap.put('D', (char)(base+4));
    	letterMap.put('e', (char)(base+7));
    	letterMap.put('E', (char)(base+7));
    	letterMap.put((char)0x0E9, (char)(base+7));
    	letterMap.put((char)0x0C9, (char)(base+7));
    	letterMap.put('f', (char)(base+8));
    	letterMap.put('F', (char)(base+8));
    	letterMap.put('g', (char)(base+9));
    	letterMap.put('G', (char)(base+9));
    	letterMap.put('h', (char)(base+11));
    	letterMap.put('H', (char)(base+11));
    	letterMap.put('i', (char)(base+12));
    	letterMap.put('I', (char)(base+12));
    	letterMap.put((char)0x0ED, (char)(base+12));
    	letterMap.put((char)0x0CD, (char)(base+12));
    	letterMap.put('j', (char)(base+13));
    	letterMap.put('J', (char)(base+13));
    	letterMap.put('k', (char)(base+14));
    	letterMap.put('K', (char)(base+14));
    	letterMap.put('l', (char)(base+15));
    	letterMap.put('L', (char)(base+15));
    	letterMap.put('m', (char)(base+17));
    	letterMap.put('M', (char)(base+17));
    	letterMap.put('n', (char)(base+18));
    	letterMap.put('N', (char)(base+18));
    	letterMap.put('o', (char)(base+20));
    	letterMap.put('O', (char)(base+20));
    	letterMap.put((char)0x0F3, (char)(base+20));
    	letterMap.put((char)0x0D3, (char)(base+20));
    	// The accented vowels split across two ranks: the first pair goes with o at base+20, the
    	// next four take base+21; the same split follows u at 28 and 29.
    	letterMap.put((char)0x0F6, (char)(base+21));
    	letterMap.put((char)0x0D6, (char)(base+21));
    	letterMap.put((char)0x151, (char)(base+21));
    	letterMap.put((char)0x150, (char)(base+21));
    	letterMap.put('p', (char)(base+22));
    	letterMap.put('P', (char)(base+22));
    	letterMap.put('r', (char)(base+23));
    	letterMap.put('R', (char)(base+23));
    	letterMap.put('s', (char)(base+24));
    	letterMap.put('S', (char)(base+24));
    	letterMap.put('t', (char)(base+26));
    	letterMap.put('T', (char)(base+26));
    	letterMap.put('u', (char)(base+28));
    	letterMap.put('U', (char)(base+28));
    	letterMap.put((char)0x0FA, (char)(base+28));
    	letterMap.put((char)0x0DA, (char)(base+28));
    	letterMap.put((char)0x0FC, (char)(base+29));
    	letterMap.put((char)0x0DC, (char)(base+29));
    	letterMap.put((char)0x171, (char)(base+29));
    	letterMap.put((char)0x170, (char)(base+29));
    	letterMap.put('v', (char)(base+30));
    	letterMap.put('V', (char)(base+30));
    	letterMap.put('z', (char)(base+31));
    	letterMap.put('Z', (char)(base+31));
	}

	@Override
	protected final String normalize(String keyString){
		// Walks keyString left to right, appending one output character per input character or per
		// matched multi-letter sequence. An empty string gives an empty result; a null one throws
		// NullPointerException at length().
		StringBuilder value = new StringBuilder();

		for(int i=0, len=keyString.length(); i<len; i++){
			char c = keyString.charAt(i);
			// Only characters with a map entry reach the switch, so sequence handling applies only
			// when the first letter is itself mapped.
			if(letterMap.containsKey(c)){
				Character lookup = letterMap.get(c);
				// Every break inside the cases leaves only the switch; the loop's i++ then steps
				// past the last consumed character.
				switch(c){
				case 'd':
					// Longest sequence first: ddzs must be tried before dzs, ddz and dz, or a
					// shorter match would consume part of it. i+3<len guarantees positions i+1 to
					// i+3 exist, so charAt stays in range.
					if(i+3<len && keyString.charAt(i+1)=='d' && keyString.charAt(i+2)=='z' && keyString.charAt(i+3)=='s'){
						i += 3;
						value.append((char)(base+6));
						break;		
					}
					// Trace with "dzsem": at i=0 the next two are 'z','s', so base+6 (0x47) is
					// appended, i becomes 2, and the loop continues at i=3 with 'e'.
					if(i+2<len && keyString.charAt(i+1)=='z' && keyString.charAt(i+2)=='s'){
						i += 2;
						value.append((char)(base+6));
						break;		
					}
					if(i+2<len && keyString.charAt(i+1)=='d' && keyString.charAt(i+2)=='z'){
						i += 2;
						value.append((char)(base+5));
						break;		
					}
					// A lone 'd', or a 'd' at the end of the string, fails every test and falls
					// through to its plain rank base+4.
					if(i+1<len && keyString.charAt(i+1)=='z'){
						i++;
						value.append((char)(base+5));
						break;
					}
					value.append(lookup);
					break;

				case 'D':
					// Capital forms accept either all capitals (DDZS, DZS) or a capital followed
					// by lowercase (Ddzs, Dzs); each longer form is still checked before any
					// shorter one.
					if(i+3<len && keyString.charAt(i+1)=='D' && keyString.charAt(i+2)=='Z' && keyString.charAt(i+3)=='S'){
						i += 3;
						value.append((char)(base+6));
						break;		
					}
					if(i+3<len && keyString.charAt(i+1)=='d' && keyString.charAt(i+2)=='z' && keyString.charAt(i+3)=='s'){
						i += 3;
						value.append((char)(base+6));
						break;		
					}
					if(i+2<len && keyString.charAt(i+1)=='Z' && keyString.charAt(i+2)=='S'){
						i += 2;
						value.append((char)(base+6));
						break;		
					}
					if(i+2<len && keyString.charAt(i+1)=='z' && keyString.charAt(i+2)=='s'){
						i += 2;
						value.append((char)(base+6));
						break;		
					}
					if(i+2<len && keyString.charAt(i+1)=='D' && keyString.charAt(i+2)=='Z'){
						i += 2;
						value.append((char)(base+5));
						break;		
					}
					if(i+2<len && keyString.charAt(i+1)=='d' && keyString.charAt(i+2)=='z'){
						i += 2;
						value.append((char)(base+5));
						break;		
					}
					if(i+1<len && (keyString.charAt(i+1)=='Z' || keyString.charAt(i+1)=='z')){
						i++;
						value.append((char)(base+5));
						break;
					}
					value.append(lookup);
					break;

				case 'l':
					// Doubled lly and single ly both become one base+16 character, so "lly" and
					// "ly" give identical keys.
					if(i+2<len && keyString.charAt(i+1)=='l' && keyString.charAt(i+2)=='y'){
						i += 2;
						value.append((char)(base+16));
						break;		
					}
					if(i+1<len && keyString.charAt(i+1)=='y'){
						i++;
						value.append((char)(base+16));
						break;		
					}
					value.append(lookup);
					break;

				case 'L':
					// Same pattern for the capital L: all-caps LLY, then Lly, then Ly or LY.
					if(i+2<len && keyString.charAt(i+1)=='L' && keyString.charAt(i+2)=='Y'){
						i += 2;
						value.append((char)(base+16));
						break;		
					}
					if(i+2<len && keyString.charAt(i+1)=='l' && keyString.charAt(i+2)=='y'){
						i += 2;
						value.append((char)(base+16));
						break;		
					}
					if(i+1<len && (keyString.charAt(i+1)=='Y' || keyString.charAt(i+1)=='y')){
						i++;
						value.append((char)(base+16));
						break;
					}
					value.append(lookup);
					break;
				
				case 't':
					// The t and n cases follow the l layout, emitting base+27 for ty and tty and
					// base+19 for ny and nny.
					if(i+2<len && keyString.charAt(i+1)=='t' && keyString.charAt(i+2)=='y'){
						i += 2;
						value.append((char)(base+27));
						break;		
					}
					if(i+1<len && keyString.charAt(i+1)=='y'){
						i++;
						value.append((char)(base+27));
						break;		
					}
					value.append(lookup);
					break;

				case 'T':
					if(i+2<len && keyString.charAt(i+1)=='T' && keyString.charAt(i+2)=='Y'){
						i += 2;
						value.append((char)(base+27));
						break;		
					}
					if(i+2<len && keyString.charAt(i+1)=='t' && keyString.charAt(i+2)=='y'){
						i += 2;
						value.append((char)(base+27));
						break;		
					}
					if(i+1<len && (keyString.charAt(i+1)=='Y' || keyString.charAt(i+1)=='y')){
						i++;
						value.append((char)(base+27));
						break;
					}
					value.append(lookup);
					break;

				case 'n':
					if(i+2<len && keyString.charAt(i+1)=='n' && keyString.charAt(i+2)=='y'){
						i += 2;
						value.append((char)(base+19));
						break;		
					}
					if(i+1<len && keyString.charAt(i+1)=='y'){
						i++;
						value.append((char)(base+19));
						break;		
					}
					value.append(lookup);
					break;

				case 'N':
					if(i+2<len && keyString.charAt(i+1)=='N' && keyString.charAt(i+2)=='Y'){
						i += 2;
						value.append((char)(base+19));
						break;		
					}
					if(i+2<len && keyString.charAt(i+1)=='n' && keyString.charAt(i+2)=='y'){
						i += 2;
						value.append((char)(base+19));
						break;		
					}
					if(i+1<len && (keyString.charAt(i+1)=='Y' || keyString.charAt(i+1)=='y')){
						i++;
						value.append((char)(base+19));
						break;
					}
					value.append(lookup);
					break;

				case 's':
					// ssz and sz both become base+25; a lone s keeps base+24.
					if(i+2<len && keyString.charAt(i+1)=='s' && keyString.charAt(i+2)=='z'){
						i += 2;
						value.append((char)(base+25));
						break;		
					}
					if(i+1<len && keyString.charAt(i+1)=='z'){
						i++;
						value.append((char)(base+25));
						break;		
					}
					value.append(lookup);
					break;

				case 'S':
					if(i+2<len && keyString.charAt(i+1)=='S' && keyString.charAt(i+2)=='Z'){
						i += 2;
						value.append((char)(base+25));
						break;		
					}
					if(i+2<len && keyString.charAt(i+1)=='s' && keyString.charAt(i+2)=='z'){
						i += 2;
						value.append((char)(base+25));
						break;		
					}
					if(i+1<len && (keyString.charAt(i+1)=='Z' || keyString.charAt(i+1)=='z')){
						i++;
						value.append((char)(base+25));
						break;
					}
					value.append(lookup);
					break;
				
				case 'z':
					// zs takes base+32, the highest rank, one above plain z at base+31.
					if(i+2<len && keyString.charAt(i+1)=='z' && keyString.charAt(i+2)=='s'){
						i += 2;
						value.append((char)(base+32));
						break;		
					}
					if(i+1<len && keyString.charAt(i+1)=='s'){
						i++;
						value.append((char)(base+32));
						break;		
					}
					value.append(lookup);
					break;

				case 'Z':
					if(i+2<len && keyString.charAt(i+1)=='Z' && keyString.charAt(i+2)=='S'){
						i += 2;
						value.append((char)(base+32));
						break;		
					}
					if(i+2<len && keyString.charAt(i+1)=='z' && keyString.charAt(i+2)=='s'){
						i += 2;
						value.append((char)(base+32));
						break;		
					}
					if(i+1<len && (keyString.charAt(i+1)=='S' || keyString.charAt(i+1)=='s')){
						i++;
						value.append((char)(base+32));
						break;
					}
					value.append(lookup);
					break;
					
				case 'g':
					// gy and ggy give base+10, between g at base+9 and h at base+11.
					if(i+2<len && keyString.charAt(i+1)=='g' && keyString.charAt(i+2)=='y'){
						i += 2;
						value.append((char)(base+10));
						break;		
					}
					if(i+1<len && keyString.charAt(i+1)=='y'){
						i++;
						value.append((char)(base+10));
						break;		
					}
					value.append(lookup);
					break;

				case 'G':
					if(i+2<len && keyString.charAt(i+1)=='G' && keyString.charAt(i+2)=='Y'){
						i += 2;
						value.append((char)(base+10));
						break;		
					}
					if(i+2<len && keyString.charAt(i+1)=='g' && keyString.charAt(i+2)=='y'){
						i += 2;
						value.append((char)(base+10));
						break;		
					}
					if(i+1<len && (keyString.charAt(i+1)=='y' || keyString.charAt(i+1)=='Y')){
						i++;
						value.append((char)(base+10));
						break;
					}
					value.append(lookup);
					break;
					
				case 'c':
					// cs and ccs give base+3, just after plain c at base+2.
					if(i+2<len && keyString.charAt(i+1)=='c' && keyString.charAt(i+2)=='s'){
						i += 2;
						value.append((char)(base+3));
						break;		
					}
					if(i+1<len && keyString.charAt(i+1)=='s'){
						i++;
						value.append((char)(base+3));
						break;		
					}
					value.append(lookup);
					break;

				case 'C':
					// The ccs and CCS tests cannot both match, so their order does not change the
					// result.
					if(i+2<len && keyString.charAt(i+1)=='c' && keyString.charAt(i+2)=='s'){
						i += 2;
						value.append((char)(base+3));
						break;		
					}
					if(i+2<len && keyString.charAt(i+1)=='C' && keyString.charAt(i+2)=='S'){
						i += 2;
						value.append((char)(base+3));
						break;		
					}
					if(i+1<len && (keyString.charAt(i+1)=='s' || keyString.charAt(i+1)=='S')){
						i++;
						value.append((char)(base+3));
						break;
					}
					value.append(lookup);
					break;

				// Letters with no sequence rule append their mapped rank unchanged.
				default:
					value.append(lookup);
				}
			} 
			else {
				// Unmapped characters try the inherited punctuationIndex first; anything else is
				// lower-cased, so 'Y' becomes 'y' (0x79), above the top rank 0x61.
				if(punctuationIndex.containsKey(c)){
					value.append(punctuationIndex.get(c));
				}
				else 
					// default to lower case
					value.append(Character.toLowerCase(c)); 
			}
		}
		
		// Each appended character stands for one letter or sequence, so the result may be shorter
		// than keyString.
		return value.toString();
	}

}
