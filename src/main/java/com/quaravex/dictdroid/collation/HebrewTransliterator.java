/*
 * Maps each listed letter to a sort rank (base plus an offset) and overrides normalize so that an
 * input string becomes a string of those rank characters. The constructor sets base to the
 * smallest code point in letters and fills letterMap, leaving some ranks unassigned. When
 * normalize walks the input, certain letters combine with the mark that follows them to produce
 * one of those unassigned ranks. Characters that are not in the map go through the inherited
 * punctuationIndex or are lower-cased.
 */
package com.quaravex.dictdroid.collation;

import java.util.HashMap;

public final class HebrewTransliterator extends Transliterator {

	/**
	 * This array only feeds the search for base, whose minimum here is 0x5d0. The key 0x5e4 is
	 * mapped below without appearing in this array; that leaves base unchanged because 0x5e4 is
	 * above the minimum.
	 */
	char[] letters = { 0x5d0, 0x5d1, 0x5d2, 0x5d3, 0x5d4, 0x5d5, 0x5f0,
			0x5f1, 0x5d6, 0x5d7, 0x5d8, 0x5d9, 0x5f2, 0x5db, 0x5da, 0x5dc,
			0x5de, 0x5dd, 0x5e0, 0x5df, 0x5e1, 0x5e2, 0x5e3, 0x5e6, 0x5e5,
			0x5e7, 0x5e8, 0x5e9, 0x5ea };

	public HebrewTransliterator() {

		letterMap = new HashMap<Character, Character>(letters.length);
		base = 0x7fff;
		for (int i = 0; i < letters.length; i++) {
			if (letters[i] < base) {
				base = letters[i];
			}
		}

		letterMap.put((char) 0x5d0, (char) (base + 0));
		letterMap.put((char) 0x5d1, (char) (base + 1));
		// Rank 2 is skipped here because normalize emits it only for 0x5d1 followed by 0x5bf.
		letterMap.put((char) 0x5d2, (char) (base + 3));
		letterMap.put((char) 0x5d3, (char) (base + 4));
		letterMap.put((char) 0x5d4, (char) (base + 5));
		letterMap.put((char) 0x5d5, (char) (base + 6));
		letterMap.put((char) 0x5f0, (char) (base + 6));
		letterMap.put((char) 0x5f1, (char) (base + 6));
		letterMap.put((char) 0x5d6, (char) (base + 7));
		letterMap.put((char) 0x5d7, (char) (base + 8));
		letterMap.put((char) 0x5d8, (char) (base + 9));
		letterMap.put((char) 0x5d9, (char) (base + 10));
		letterMap.put((char) 0x5f2, (char) (base + 10));
		// Rank 11 is left to normalize for 0x5db followed by 0x5bc, so both keys here share rank
		// 12.
		letterMap.put((char) 0x5db, (char) (base + 12));
		letterMap.put((char) 0x5da, (char) (base + 12));
		letterMap.put((char) 0x5dc, (char) (base + 13));
		letterMap.put((char) 0x5de, (char) (base + 14));
		letterMap.put((char) 0x5dd, (char) (base + 14));
		letterMap.put((char) 0x5e0, (char) (base + 15));
		letterMap.put((char) 0x5df, (char) (base + 15));
		letterMap.put((char) 0x5e1, (char) (base + 16));
		letterMap.put((char) 0x5e2, (char) (base + 17));
		letterMap.put((char) 0x5e4, (char) (base + 19));
		// Rank 18 is skipped: pe and final pe take 19, and 18 stays reserved for the switch in
		// normalize.
		letterMap.put((char) 0x5e3, (char) (base + 19));
		letterMap.put((char) 0x5e6, (char) (base + 20));
		letterMap.put((char) 0x5e5, (char) (base + 20));
		letterMap.put((char) 0x5e7, (char) (base + 21));
		letterMap.put((char) 0x5e8, (char) (base + 22));
		letterMap.put((char) 0x5e9, (char) (base + 23));
		// Ranks 24 and 25 are left to normalize for the pairs 0x5e9 + 0x5c2 and 0x5ea + 0x5bc.
		letterMap.put((char) 0x5ea, (char) (base + 26));

	}

	@Override
	protected final String normalize(String input) {
		// The output can be shorter than the input, because each recognised letter-plus-mark pair
		// collapses into one char. An empty input gives an empty string.
		StringBuilder output = new StringBuilder();
		int input_length = input.length();
		for (int i = 0; i < input_length; i++) {
			char c = input.charAt(i);

			// REDUCE VOCALIZATION FORMS
			if (letterMap.containsKey(c)) {

				Character rank = letterMap.get(c);
				// Each case looks at the next char only when i + 1 < input_length, so a letter at
				// the end of the string falls back to its plain rank. On a match the case appends
				// the special rank and advances i, so the mark is consumed rather than copied.
				// Example: 0x5e9 followed by 0x5c2 yields the single char base + 24 = 0x5d0 + 24 =
				// 0x5e8.
				switch (c) {

				case 0x5e9:
					if (i + 1 < input_length && input.charAt(i + 1) == 0x5c2) {
						output.append((char) (base + 24));
						i++;
						break;
					}
					output.append(rank);
					break;
				case 0x5e4:
					if (i + 1 < input_length && input.charAt(i + 1) == 0x5bc) {
						output.append((char) (base + 18));
						i++;
						break;
					} else if (i + 1 < input_length && input.charAt(i + 1) == 0x5bf) {
						output.append((char) (base + 19));
						i++;
						break;
					}
					output.append(rank);
					break;
				// In this case, for 0x5f2, 0x5d5 and 0x5d9, and in the 0x5bf branch of 0x5e4, the
				// emitted rank equals the plain one. The only effect there is that the mark is
				// dropped.
				case 0x5d0:
					if (i + 1 < input_length
							&& (input.charAt(i + 1) == 0x5b7 || input
									.charAt(i + 1) == 0x5b8)) {
						output.append((char) (base + 0));
						i++;
						break;
					}
					output.append(rank);
					break;
				case 0x5f2:
					if (i + 1 < input_length && input.charAt(i + 1) == 0x5b7) {
						output.append((char) (base + 10));
						i++;
						break;
					}
					output.append(rank);
					break;
				case 0x5db:
					if (i + 1 < input_length && input.charAt(i + 1) == 0x5bc) {
						output.append((char) (base + 11));
						i++;
						break;
					}
					output.append(rank);
					break;
				case 0x5ea:
					if (i + 1 < input_length && input.charAt(i + 1) == 0x5bc) {
						output.append((char) (base + 25));
						i++;
						break;
					}
					output.append(rank);
					break;
				case 0x5d1:
					if (i + 1 < input_length && input.charAt(i + 1) == 0x5bf) {
						output.append((char) (base + 2));
						i++;
						break;
					}
					output.append(rank);
					break;
				case 0x5d5:
					if (i + 1 < input_length && input.charAt(i + 1) == 0x5bc) {
						output.append((char) (base + 6));
						i++;
						break;
					}
					output.append(rank);
					break;
				case 0x5d9:
					if (i + 1 < input_length && input.charAt(i + 1) == 0x5b4) {
						output.append((char) (base + 10));
						i++;
						break;
					}
					output.append(rank);
					break;
				// A letter without a special case, or one followed by a mark its case does not
				// test, emits its plain rank. The following mark is then handled on the next
				// iteration.
				default:
					output.append(rank.charValue());
				}
			} else if (punctuationIndex.containsKey(c)) {
				output.append(punctuationIndex.get(c).charValue());
			} else {
				// Anything neither mapped nor in punctuationIndex is lower-cased and kept, so an
				// unmatched mark survives into the output.
				output.append(Character.toLowerCase(c));
			}
		}
		return output.toString();
	}

}
