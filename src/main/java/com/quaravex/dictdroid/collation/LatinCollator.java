/*
 * Builds a case-insensitive table from Latin letters, their accented forms and the Lithuanian
 * letters to collation keys. It then rewrites a token, one character at a time, into a string of
 * those keys. Accented vowels and ñ share the key of their plain letter, and y shares i's key,
 * while č, š and ž each get their own key. After certain letters, normalize looks one or two
 * characters ahead and absorbs a combining acute, grave, tilde or dot above into the letter's key.
 */
package com.quaravex.dictdroid.collation;

import java.util.HashMap;

/**
 * Maps Latin letters, including accented and Lithuanian forms, to collation
 * keys counted up from the smallest letter code. Combining accents after
 * some letters are folded into the key of the base letter.
 */
public final class LatinCollator extends Transliterator {

	char latinLetters[] = { 'a', 'A', 'á', 'Á', 'à', 'À', 'ã', 'Ã', 'ą', 'Ą',
			'b', 'B', 'c', 'C', 'č', 'Č', 'd', 'D', 'e', 'E', 'é', 'É', 'è',
			'È', 'ẽ', 'Ẽ', 'ę', 'Ę', 'ė', 'Ė', 'f', 'F', 'g', 'G', 'h', 'H',
			'i', 'I', 'Í', 'Ì', 'Ĩ', 'į', 'Į', 'y', 'Y', 'ý', 'Ý', 'ỹ', 'Ỹ',
			'j', 'J', 'k', 'K', 'l', 'L', 'm', 'M', 'n', 'N', 'ñ', 'Ñ', 'o', 'O',
			'ó', 'Ó', 'ò', 'Ò', 'õ', 'Õ', 'p', 'P', 'r', 'R', 's', 'S', 'š',
			'Š', 't', 'T', 'u', 'U', 'ú', 'Ú', 'ù', 'Ù', 'ũ', 'Ũ', 'ų', 'Ų',
			'ū', 'Ū', 'v', 'V', 'z', 'Z', 'ž', 'Ž' };

	public LatinCollator() {
		super();

		this.letterMap = new HashMap<Character, Character>(
				latinLetters.length);

		int i;
		// Keeps the smallest code in the array, starting from a value above all of them. That code
		// is 'A' (0x41), so the keys run from 'A' to 'Y' (base + 24).
		for (base = '\u7fff', i = 0; i < latinLetters.length; i++) {
			if (latinLetters[i] < base) {
				base = latinLetters[i];
			}
		}

		// Every a-form, with or without an accent or ogonek, shares the key base + 0.
		letterMap.put('a', (char) (base + 0));
		letterMap.put('A', (char) (base + 0));
		letterMap.put('á', (char) (base + 0));
		letterMap.put('Á', (char) (base + 0));
		letterMap.put('à', (char) (base + 0));
		letterMap.put('À', (char) (base + 0));
		letterMap.put('ã', (char) (base + 0));
		letterMap.put('Ã', (char) (base + 0));
		letterMap.put('ą', (char) (base + 0));
		letterMap.put('Ą', (char) (base + 0));
		letterMap.put('b', (char) (base + 1));
		letterMap.put('B', (char) (base + 1));
		letterMap.put('c', (char) (base + 2));
		letterMap.put('C', (char) (base + 2));
		// č gets its own key after c: with base 'A', c maps to 'C' and č maps to 'D'.
		letterMap.put('č', (char) (base + 3));
		letterMap.put('Č', (char) (base + 3));
		letterMap.put('d', (char) (base + 4));
		letterMap.put('D', (char) (base + 4));
		letterMap.put('e', (char) (base + 5));
		letterMap.put('E', (char) (base + 5));
		letterMap.put('é', (char) (base + 5));
		letterMap.put('É', (char) (base + 5));
		letterMap.put('è', (char) (base + 5));
		letterMap.put('È', (char) (base + 5));
		letterMap.put('ẽ', (char) (base + 5));
		letterMap.put('Ẽ', (char) (base + 5));
		letterMap.put('ę', (char) (base + 5));
		letterMap.put('Ę', (char) (base + 5));
		letterMap.put('ė', (char) (base + 5));
		letterMap.put('Ė', (char) (base + 5));
		letterMap.put('f', (char) (base + 6));
		letterMap.put('F', (char) (base + 6));
		letterMap.put('g', (char) (base + 7));
		letterMap.put('G', (char) (base + 7));
		letterMap.put('h', (char) (base + 8));
		letterMap.put('H', (char) (base + 8));
		letterMap.put('i', (char) (base + 9));
		letterMap.put('I', (char) (base + 9));
		letterMap.put('í', (char) (base + 9));
		letterMap.put('Í', (char) (base + 9));
		letterMap.put('ì', (char) (base + 9));
		letterMap.put('ĩ', (char) (base + 9));
		letterMap.put('Ì', (char) (base + 9));
		letterMap.put('Ĩ', (char) (base + 9));
		letterMap.put('į', (char) (base + 9));
		letterMap.put('Į', (char) (base + 9));
		// y and its accented forms share i's key, base + 9, so they are not told apart from i.
		letterMap.put('y', (char) (base + 9));
		letterMap.put('Y', (char) (base + 9));
		letterMap.put('ý', (char) (base + 9));
		letterMap.put('Ý', (char) (base + 9));
		letterMap.put('ỹ', (char) (base + 9));
		letterMap.put('Ỹ', (char) (base + 9));
		letterMap.put('j', (char) (base + 10));
		letterMap.put('J', (char) (base + 10));
		letterMap.put('k', (char) (base + 11));
		letterMap.put('K', (char) (base + 11));
		letterMap.put('l', (char) (base + 12));
		letterMap.put('L', (char) (base + 12));
		letterMap.put('m', (char) (base + 13));
		letterMap.put('M', (char) (base + 13));
		letterMap.put('n', (char) (base + 14));
		letterMap.put('N', (char) (base + 14));
		letterMap.put('ñ', (char) (base + 14));
		letterMap.put('Ñ', (char) (base + 14));
		letterMap.put('o', (char) (base + 15));
		letterMap.put('O', (char) (base + 15));
		letterMap.put('ó', (char) (base + 15));
		letterMap.put('Ó', (char) (base + 15));
		letterMap.put('ò', (char) (base + 15));
		letterMap.put('Ò', (char) (base + 15));
		letterMap.put('õ', (char) (base + 15));
		letterMap.put('Õ', (char) (base + 15));
		letterMap.put('p', (char) (base + 16));
		letterMap.put('P', (char) (base + 16));
		letterMap.put('r', (char) (base + 17));
		letterMap.put('R', (char) (base + 17));
		letterMap.put('s', (char) (base + 18));
		letterMap.put('S', (char) (base + 18));
		// š has its own key after s, as ž does after z.
		letterMap.put('š', (char) (base + 19));
		letterMap.put('Š', (char) (base + 19));
		letterMap.put('t', (char) (base + 20));
		letterMap.put('T', (char) (base + 20));
		letterMap.put('u', (char) (base + 21));
		letterMap.put('U', (char) (base + 21));
		letterMap.put('ú', (char) (base + 21));
		letterMap.put('Ú', (char) (base + 21));
		letterMap.put('ù', (char) (base + 21));
		letterMap.put('Ù', (char) (base + 21));
		letterMap.put('ũ', (char) (base + 21));
		letterMap.put('Ũ', (char) (base + 21));
		letterMap.put('ų', (char) (base + 21));
		letterMap.put('Ų', (char) (base + 21));
		letterMap.put('ū', (char) (base + 21));
		letterMap.put('Ū', (char) (base + 21));
		letterMap.put('v', (char) (base + 22));
		letterMap.put('V', (char) (base + 22));
		letterMap.put('z', (char) (base + 23));
		letterMap.put('Z', (char) (base + 23));
		letterMap.put('ž', (char) (base + 24));
		letterMap.put('Ž', (char) (base + 24));
	}

	/**
	 * Appends one character for each letter consumed: its key, a value from the inherited
	 * punctuation index, or the lower-cased character. Letters that are in neither table, such as
	 * q, w and x, come out lower-cased at 0x61 or above, which is above every key (0x41 to 0x59).
	 * An empty token gives an empty string, and a null token throws NullPointerException at
	 * length().
	 */
	@Override
	protected final String normalize(String token) {

		StringBuilder sb;
		Character key;
		int len;
		char c;
		len = token.length();
		sb = new StringBuilder();
		for (int i = 0; i < len; i++) {
			c = token.charAt(i);
			if (letterMap.containsKey(c)) {
				key = letterMap.get(c);
				// Each case that finds its expected mark appends the same key the map already
				// holds for the letter, so the only effect is to skip the mark. Advancing i past
				// the mark keeps it from being handled again on the next pass.
				switch (c) {
				// Only capital J takes a lone tilde (U+0303); lower-case j needs a dot above
				// first.
				case 'J':
					if (i + 1 < len) {
						if (token.charAt(i + 1) == '\u0303') {
							sb.append((char) (base + 10));
							i = i + 1;
							break;
						}
					}
					sb.append(key.charValue());
					break;
				// A tilde after l, m or r is dropped in the same way; with base 'A', l plus a
				// tilde gives 'M' (base + 12).
				case 'L':
				case 'l':
					if (i + 1 < len) {
						if (token.charAt(i + 1) == '\u0303') {
							sb.append((char) (base + 12));
							i = i + 1;
							break;
						}
					}
					sb.append(key.charValue());
					break;
				case 'M':
				case 'm':
					if (i + 1 < len) {
						if (token.charAt(i + 1) == '\u0303') {
							sb.append((char) (base + 13));
							i = i + 1;
							break;
						}
					}
					sb.append(key.charValue());
					break;
				case 'R':
				case 'r':
					if (i + 1 < len) {
						if (token.charAt(i + 1) == '\u0303') {
							sb.append((char) (base + 17));
							i = i + 1;
							break;
						}
					}
					sb.append(key.charValue());
					break;
				case 'i':
					// a dot above must be followed by an accent, otherwise the letter is skipped
					if (i + 1 < len && token.charAt(i + 1) == '\u0307') {
						// Only an acute, grave or tilde in third place turns the whole sequence
						// into key base + 9 and skips two characters. With no third character, or
						// with any other one, only the i is consumed and the dot above is handled
						// on the next pass.
						if (i + 2 < len) {
							if (token.charAt(i + 2) == '\u0301'
									|| token.charAt(i + 2) == '\u0300'
									|| token.charAt(i + 2) == '\u0303') {
								sb.append((char) (base + 9));
								i = i + 2;
							}
						}
						break;
					}
					sb.append(key.charValue());
					break;
				// Lower-case j drops its marks only as the pair dot above then tilde; a lone tilde
				// is kept and handled on the next pass.
				case 'j':
					if (i + 2 < len && token.charAt(i + 1) == '\u0307'
							&& token.charAt(i + 2) == '\u0303') {
						sb.append((char) (base + 10));
						i = i + 2;
						break;
					}
					sb.append(key.charValue());
					break;
				// ą and Ą absorb a following acute (U+0301) or tilde, but not a grave.
				case '\u0105':
				case '\u0104':
					if (i + 1 < len) {
						if (token.charAt(i + 1) == '\u0301'
								|| token.charAt(i + 1) == '\u0303') {
							sb.append((char) (base + 0));
							i = i + 1;
							break;
						}
					}
					sb.append(key.charValue());
					break;
				// ę, Ę, ė and Ė absorb a following acute or tilde into e's key, base + 5.
				case '\u0119':
				case '\u0118':
				case '\u0117':
				case '\u0116':
					if (i + 1 < len) {
						if (token.charAt(i + 1) == '\u0301'
								|| token.charAt(i + 1) == '\u0303') {
							sb.append((char) (base + 5));
							i = i + 1;
							break;
						}
					}
					sb.append(key.charValue());
					break;
				// Į takes the acute or tilde directly, with no dot above in between.
				case '\u012e':
					if (i + 1 < len) {
						if (token.charAt(i + 1) == '\u0301'
								|| token.charAt(i + 1) == '\u0303') {
							sb.append((char) (base + 9));
							i = i + 1;
							break;
						}
					}
					sb.append(key.charValue());
					break;
				// į follows the i rule: a dot above must be followed by an acute or tilde, and
				// then both marks are skipped. Otherwise į is dropped and the dot is handled on
				// the next pass. A grave does not count here, unlike for i.
				case '\u012f':
					if (i + 1 < len && token.charAt(i + 1) == '\u0307') {
						if (i + 2 < len) {
							if (token.charAt(i + 2) == '\u0301'
									|| token.charAt(i + 2) == '\u0303') {
								sb.append((char) (base + 9));
								i = i + 2;
							}
						}
						break;
					}
					sb.append(key.charValue());
					break;
				// ū, Ū, Ų and ų absorb a following acute or tilde into u's key, base + 21.
				case '\u016b':
				case '\u016a':
				case '\u0172':
				case '\u0173':
					if (i + 1 < len) {
						if (token.charAt(i + 1) == '\u0301'
								|| token.charAt(i + 1) == '\u0303') {
							sb.append((char) (base + 21));
							i = i + 1;
							break;
						}
					}
					sb.append(key.charValue());
					break;
				// Letters with no mark handling, including capital I, go straight to their key.
				default:
					sb.append(key.charValue());
					break;
				}
			} else if (punctuationIndex
					.containsKey(c)) {
				sb.append(punctuationIndex.get(c)
						.charValue());
			} else {
				// Combining marks that reach this branch have no case mapping, so they pass
				// through unchanged.
				sb.append(Character.toLowerCase(c));
			}
		}
		return sb.toString();
	}

}
