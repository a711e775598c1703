/*
 * Gives each listed letter a sort rank from 0 to 28 and stores it in the inherited letterMap as
 * the character base plus that rank, for the inherited Transliterator code to use. Upper- and
 * lower-case forms always share a rank. Each run of variant forms shares the rank of the letter
 * that heads it, so those variants receive identical values, while different groups keep the order
 * of their rank numbers rather than their code points. The constructor has to compute base before
 * filling the map, because every stored value depends on it. This class adds no normalization of
 * its own.
 */
package com.quaravex.dictdroid.collation;

import java.util.HashMap;

public final class VietnameseTransliterator extends Transliterator {

	/**
	 * This array is read only to find base. Its smallest entry is 'A' (0x41), since every other
	 * entry, whether upper-case ASCII or a higher code point, is larger, so base ends up as 'A'.
	 */
	char[] letters = { 'a', 'A', 0xe0, 0xc0, 0x1ea3, 0x1ea2, 0xe3,
			0xc3, 0xe1, 0xc1, 0x1ea1, 0x1ea0, 0x103, 0x102, 0x1eb1, 0x1eb0,
			0x1eb3, 0x1eb2, 0x1eb5, 0x1eb4, 0x1eaf, 0x1eae, 0x1eb7, 0x1eb6,
			0xe2, 0xc2, 0x1ea7, 0x1ea6, 0x1ea9, 0x1ea8, 0x1eab, 0x1eaa,
			0x1ea5, 0x1ea4, 0x1ead, 0x1eac, 'b', 'B', 'c', 'C', 'd', 'D',
			0x111, 0x110, 'e', 'E', 0xe8, 0xc8, 0x1ebb, 0x1eba, 0x1ebd,
			0x1ebc, 0xe9, 0xc9, 0x1eb9, 0x1eb8, 0xea, 0xca, 0x1ec1, 0x1ec0,
			0x1ec3, 0x1ec2, 0x1ec5, 0x1ec4, 0x1ebf, 0x1ebe, 0x1ec7, 0x1ec6,
			'g', 'G', 'h', 'H', 'i', 'I', 0xec, 0xcc, 0x1ec9, 0x1ec8,
			0x129, 0x128, 0xed, 0xcd, 0x1ecb, 0x1eca, 'k', 'K', 'l', 'L',
			'm', 'M', 'n', 'N', 'o', 'O', 0xf2, 0xd2, 0x1ecf, 0x1ece, 0xf5,
			0xd5, 0xf3, 0xd3, 0x1ecd, 0x1ecc, 0xf4, 0xd4, 0x1ed3, 0x1ed2,
			0x1ed5, 0x1ed4, 0x1ed7, 0x1ed6, 0x1ed1, 0x1ed0, 0x1ed9, 0x1ed8,
			0x1a1, 0x1a0, 0x1edd, 0x1edc, 0x1edf, 0x1ede, 0x1ee1, 0x1ee0,
			0x1edb, 0x1eda, 0x1ee3, 0x1ee2, 'p', 'P', 'q', 'Q', 'r', 'R',
			's', 'S', 't', 'T', 'u', 'U', 0xf9, 0xd9, 0x1ee7, 0x1ee6, 0x169,
			0x168, 0xfa, 0xda, 0x1ee5, 0x1ee4, 0x1b0, 0x1af, 0x1eeb, 0x1eea,
			0x1eed, 0x1eec, 0x1eef, 0x1eee, 0x1ee9, 0x1ee8, 0x1ef1, 0x1ef0,
			'v', 'V', 'x', 'X', 'y', 'Y', 0x1ef3, 0x1ef2, 0x1ef7, 0x1ef6,
			0x1ef9, 0x1ef8, 0xfd, 0xdd, 0x1ef5, 0x1ef4 };

	public VietnameseTransliterator() {

		letterMap = new HashMap<Character, Character>(letters.length);
		// base is the lowest code point among the letters; each letter maps to base + its sort rank
		base = 0x7fff;
		// With 'A' present, the loop ends with base = 0x41. Rank 0 is therefore 'A' itself, and
		// the highest rank, 28, is 0x41 + 28 = 0x5d.
		for (int i = 0; i < letters.length; i++) {
			if (letters[i] < base) {
				base = letters[i];
			}
		}

		// Rank 0 holds twelve keys: plain a in both cases plus the ten forms that follow it.
		letterMap.put('a', (char) (base + 0));
		letterMap.put('A', (char) (base + 0));
		letterMap.put((char) 0xe0, (char) (base + 0));
		letterMap.put((char) 0xc0, (char) (base + 0));
		letterMap.put((char) 0x1ea3, (char) (base + 0));
		letterMap.put((char) 0x1ea2, (char) (base + 0));
		letterMap.put((char) 0xe3, (char) (base + 0));
		letterMap.put((char) 0xc3, (char) (base + 0));
		letterMap.put((char) 0xe1, (char) (base + 0));
		letterMap.put((char) 0xc1, (char) (base + 0));
		letterMap.put((char) 0x1ea1, (char) (base + 0));
		letterMap.put((char) 0x1ea0, (char) (base + 0));
		// Rank 1 starts a separate group of twelve keys that sort after every rank-0 key and
		// before rank 2, whatever their code points. For instance, 0x102 gets 'A' + 1 = 'B', while
		// 0x1ea0, a higher code point, gets 'A'.
		letterMap.put((char) 0x103, (char) (base + 1));
		letterMap.put((char) 0x102, (char) (base + 1));
		letterMap.put((char) 0x1eb1, (char) (base + 1));
		letterMap.put((char) 0x1eb0, (char) (base + 1));
		letterMap.put((char) 0x1eb3, (char) (base + 1));
		letterMap.put((char) 0x1eb2, (char) (base + 1));
		letterMap.put((char) 0x1eb5, (char) (base + 1));
		letterMap.put((char) 0x1eb4, (char) (base + 1));
		letterMap.put((char) 0x1eaf, (char) (base + 1));
		letterMap.put((char) 0x1eae, (char) (base + 1));
		letterMap.put((char) 0x1eb7, (char) (base + 1));
		letterMap.put((char) 0x1eb6, (char) (base + 1));
		// Rank 2 is a third twelve-key group of the same kind, still ahead of the consonant 'b' at
		// rank 3.
		letterMap.put((char) 0xe2, (char) (base + 2));
		letterMap.put((char) 0xc2, (char) (base + 2));
		letterMap.put((char) 0x1ea7, (char) (base + 2));
		letterMap.put((char) 0x1ea6, (char) (base + 2));
		letterMap.put((char) 0x1ea9, (char) (base + 2));
		letterMap.put((char) 0x1ea8, (char) (base + 2));
		letterMap.put((char) 0x1eab, (char) (base + 2));
		letterMap.put((char) 0x1eaa, (char) (base + 2));
		letterMap.put((char) 0x1ea5, (char) (base + 2));
		letterMap.put((char) 0x1ea4, (char) (base + 2));
		letterMap.put((char) 0x1ead, (char) (base + 2));
		letterMap.put((char) 0x1eac, (char) (base + 2));
		// A consonant without variants takes one rank, shared by its lower- and upper-case forms.
		// For example, 'b' and 'B' both map to 'A' + 3 = 'D'.
		letterMap.put('b', (char) (base + 3));
		letterMap.put('B', (char) (base + 3));
		letterMap.put('c', (char) (base + 4));
		letterMap.put('C', (char) (base + 4));
		letterMap.put('d', (char) (base + 5));
		letterMap.put('D', (char) (base + 5));
		// 0x111 and 0x110 get their own rank, 6, placed between d at 5 and e at 7 instead of
		// sharing d's rank.
		letterMap.put((char) 0x111, (char) (base + 6));
		letterMap.put((char) 0x110, (char) (base + 6));
		// The vowels e, i, o, u and y repeat the pattern of a: a plain group with its variant
		// forms. For e and u, one more separately ranked group follows, and for o, two more
		// follow, while i and y have only their plain group.
		letterMap.put('e', (char) (base + 7));
		letterMap.put('E', (char) (base + 7));
		letterMap.put((char) 0xe8, (char) (base + 7));
		letterMap.put((char) 0xc8, (char) (base + 7));
		letterMap.put((char) 0x1ebb, (char) (base + 7));
		letterMap.put((char) 0x1eba, (char) (base + 7));
		letterMap.put((char) 0x1ebd, (char) (base + 7));
		letterMap.put((char) 0x1ebc, (char) (base + 7));
		letterMap.put((char) 0xe9, (char) (base + 7));
		letterMap.put((char) 0xc9, (char) (base + 7));
		letterMap.put((char) 0x1eb9, (char) (base + 7));
		letterMap.put((char) 0x1eb8, (char) (base + 7));
		// Rank 8 is the second e group of twelve keys. Everything in it sorts after all rank-7
		// keys and before 'g' at 9.
		letterMap.put((char) 0xea, (char) (base + 8));
		letterMap.put((char) 0xca, (char) (base + 8));
		letterMap.put((char) 0x1ec1, (char) (base + 8));
		letterMap.put((char) 0x1ec0, (char) (base + 8));
		letterMap.put((char) 0x1ec3, (char) (base + 8));
		letterMap.put((char) 0x1ec2, (char) (base + 8));
		letterMap.put((char) 0x1ec5, (char) (base + 8));
		letterMap.put((char) 0x1ec4, (char) (base + 8));
		letterMap.put((char) 0x1ebf, (char) (base + 8));
		letterMap.put((char) 0x1ebe, (char) (base + 8));
		letterMap.put((char) 0x1ec7, (char) (base + 8));
		letterMap.put((char) 0x1ec6, (char) (base + 8));
		// From here the ranks keep climbing by one per letter or group with no gaps, up to 28 at
		// the end. So the 29 ranks 0 to 28 are each used at least once.
		letterMap.put('g', (char) (base + 9));
		letterMap.put('G', (char) (base + 9));
		letterMap.put('h', (char) (base + 10));
		letterMap.put('H', (char) (base + 10));
		letterMap.put('i', (char) (base + 11));
		letterMap.put('I', (char) (base + 11));
		letterMap.put((char) 0xec, (char) (base + 11));
		letterMap.put((char) 0xcc, (char) (base + 11));
		letterMap.put((char) 0x1ec9, (char) (base + 11));
		letterMap.put((char) 0x1ec8, (char) (base + 11));
		letterMap.put((char) 0x129, (char) (base + 11));
		letterMap.put((char) 0x128, (char) (base + 11));
		letterMap.put((char) 0xed, (char) (base + 11));
		letterMap.put((char) 0xcd, (char) (base + 11));
		letterMap.put((char) 0x1ecb, (char) (base + 11));
		letterMap.put((char) 0x1eca, (char) (base + 11));
		// 'j' has no entry, so 'k' follows 'i' directly at rank 12. The letters 'f', 'w' and 'z'
		// are not covered by the map either, in either case.
		letterMap.put('k', (char) (base + 12));
		letterMap.put('K', (char) (base + 12));
		letterMap.put('l', (char) (base + 13));
		letterMap.put('L', (char) (base + 13));
		letterMap.put('m', (char) (base + 14));
		letterMap.put('M', (char) (base + 14));
		letterMap.put('n', (char) (base + 15));
		letterMap.put('N', (char) (base + 15));
		// Rank 16 is the plain o group of twelve keys. The two o groups that follow take 17 and
		// 18, so the consonant 'p' moves out to 19.
		letterMap.put('o', (char) (base + 16));
		letterMap.put('O', (char) (base + 16));
		letterMap.put((char) 0xf2, (char) (base + 16));
		letterMap.put((char) 0xd2, (char) (base + 16));
		letterMap.put((char) 0x1ecf, (char) (base + 16));
		letterMap.put((char) 0x1ece, (char) (base + 16));
		letterMap.put((char) 0xf5, (char) (base + 16));
		letterMap.put((char) 0xd5, (char) (base + 16));
		letterMap.put((char) 0xf3, (char) (base + 16));
		letterMap.put((char) 0xd3, (char) (base + 16));
		letterMap.put((char) 0x1ecd, (char) (base + 16));
		letterMap.put((char) 0x1ecc, (char) (base + 16));
		// Ranks 17 and 18 are two more o groups of twelve keys each, kept apart from plain o and
		// from each other.
		letterMap.put((char) 0xf4, (char) (base + 17));
		letterMap.put((char) 0xd4, (char) (base + 17));
		letterMap.put((char) 0x1ed3, (char) (base + 17));
		letterMap.put((char) 0x1ed2, (char) (base + 17));
		letterMap.put((char) 0x1ed5, (char) (base + 17));
		letterMap.put((char) 0x1ed4, (char) (base + 17));
		letterMap.put((char) 0x1ed7, (char) (base + 17));
		letterMap.put((char) 0x1ed6, (char) (base + 17));
		letterMap.put((char) 0x1ed1, (char) (base + 17));
		letterMap.put((char) 0x1ed0, (char) (base + 17));
		letterMap.put((char) 0x1ed9, (char) (base + 17));
		letterMap.put((char) 0x1ed8, (char) (base + 17));
		letterMap.put((char) 0x1a1, (char) (base + 18));
		letterMap.put((char) 0x1a0, (char) (base + 18));
		letterMap.put((char) 0x1edd, (char) (base + 18));
		letterMap.put((char) 0x1edc, (char) (base + 18));
		letterMap.put((char) 0x1edf, (char) (base + 18));
		letterMap.put((char) 0x1ede, (char) (base + 18));
		letterMap.put((char) 0x1ee1, (char) (base + 18));
		letterMap.put((char) 0x1ee0, (char) (base + 18));
		letterMap.put((char) 0x1edb, (char) (base + 18));
		letterMap.put((char) 0x1eda, (char) (base + 18));
		letterMap.put((char) 0x1ee3, (char) (base + 18));
		letterMap.put((char) 0x1ee2, (char) (base + 18));
		// 'p' resumes the consonants at 19, so every key in the three o groups sorts before it.
		letterMap.put('p', (char) (base + 19));
		letterMap.put('P', (char) (base + 19));
		letterMap.put('q', (char) (base + 20));
		letterMap.put('Q', (char) (base + 20));
		letterMap.put('r', (char) (base + 21));
		letterMap.put('R', (char) (base + 21));
		letterMap.put('s', (char) (base + 22));
		letterMap.put('S', (char) (base + 22));
		letterMap.put('t', (char) (base + 23));
		letterMap.put('T', (char) (base + 23));
		// Rank 24 is the plain u group of twelve keys. The rank-25 group that follows sits between
		// it and 'v' at 26.
		letterMap.put('u', (char) (base + 24));
		letterMap.put('U', (char) (base + 24));
		letterMap.put((char) 0xf9, (char) (base + 24));
		letterMap.put((char) 0xd9, (char) (base + 24));
		letterMap.put((char) 0x1ee7, (char) (base + 24));
		letterMap.put((char) 0x1ee6, (char) (base + 24));
		letterMap.put((char) 0x169, (char) (base + 24));
		letterMap.put((char) 0x168, (char) (base + 24));
		letterMap.put((char) 0xfa, (char) (base + 24));
		letterMap.put((char) 0xda, (char) (base + 24));
		letterMap.put((char) 0x1ee5, (char) (base + 24));
		letterMap.put((char) 0x1ee4, (char) (base + 24));
		letterMap.put((char) 0x1b0, (char) (base + 25));
		letterMap.put((char) 0x1af, (char) (base + 25));
		letterMap.put((char) 0x1eeb, (char) (base + 25));
		letterMap.put((char) 0x1eea, (char) (base + 25));
		letterMap.put((char) 0x1eed, (char) (base + 25));
		letterMap.put((char) 0x1eec, (char) (base + 25));
		letterMap.put((char) 0x1eef, (char) (base + 25));
		letterMap.put((char) 0x1eee, (char) (base + 25));
		letterMap.put((char) 0x1ee9, (char) (base + 25));
		letterMap.put((char) 0x1ee8, (char) (base + 25));
		letterMap.put((char) 0x1ef1, (char) (base + 25));
		letterMap.put((char) 0x1ef0, (char) (base + 25));
		// Each offset is written out literally, so inserting a rank anywhere means renumbering
		// every later put call by hand. If that renumbering is skipped, two unrelated letters end
		// up with the same value.
		letterMap.put('v', (char) (base + 26));
		letterMap.put('V', (char) (base + 26));
		// 'x' follows 'v' at 27 because 'w' has no entry.
		letterMap.put('x', (char) (base + 27));
		letterMap.put('X', (char) (base + 27));
		// The final y group maps all twelve keys to 'A' + 28 = 0x5d, the largest value this class
		// stores.
		letterMap.put('y', (char) (base + 28));
		letterMap.put('Y', (char) (base + 28));
		letterMap.put((char) 0x1ef3, (char) (base + 28));
		letterMap.put((char) 0x1ef2, (char) (base + 28));
		letterMap.put((char) 0x1ef7, (char) (base + 28));
		letterMap.put((char) 0x1ef6, (char) (base + 28));
		letterMap.put((char) 0x1ef9, (char) (base + 28));
		letterMap.put((char) 0x1ef8, (char) (base + 28));
		letterMap.put((char) 0xfd, (char) (base + 28));
		letterMap.put((char) 0xdd, (char) (base + 28));
		letterMap.put((char) 0x1ef5, (char) (base + 28));
		letterMap.put((char) 0x1ef4, (char) (base + 28));

	}

}
