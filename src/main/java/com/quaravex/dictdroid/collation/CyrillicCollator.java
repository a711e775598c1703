/*
 * Builds a case-insensitive table from each listed Cyrillic letter to a collation key, so the
 * upper- and lower-case forms of a letter share one key and keys rise by one per letter in
 * alphabet order. The constructor first finds the smallest code point in the letter array and
 * stores it as the base. It then fills the map with base plus the letter's position, 0 through 34.
 * The base and the map are not declared in this class, so they come from the superclass.
 */
package com.quaravex.dictdroid.collation;

import java.util.HashMap;

/**
 * Maps Cyrillic letters, including Ө and Ү, to collation keys counted up
 * from the smallest letter code.
 */
public final class CyrillicCollator extends Transliterator {

	/**
	 * Used only to find the base and to size the map; its order does not set the keys, which come
	 * from the explicit puts below.
	 */
	char cyrillicLetters[] = { 'А', 'а', 'Б', 'б', 'В', 'в', 'Г', 'г', 'Д',
			'д', 'Е', 'е', 'Ё', 'ё', 'Ж', 'ж', 'З', 'з', 'И', 'и', 'Й', 'й',
			'К', 'к', 'Л', 'л', 'М', 'м', 'Н', 'н', 'О', 'о', 'Ө', 'ө', 'П',
			'п', 'Р', 'р', 'С', 'с', 'Т', 'т', 'У', 'у', 'Ү', 'ү', 'Ф', 'ф',
			'Х', 'х', 'Ц', 'ц', 'Ч', 'ч', 'Ш', 'ш', 'Щ', 'щ', 'Ъ', 'ъ', 'Ы',
			'ы', 'Ь', 'ь', 'Э', 'э', 'Ю', 'ю', 'Я', 'я' };

	public CyrillicCollator() {
		
		super();

		// Sized to the 70 characters listed, two per key.
		letterMap = new HashMap<Character, Character>(cyrillicLetters.length);

		int i;
		for (base = '\u7fff', i = 0; i < cyrillicLetters.length; i++) { 
			if (cyrillicLetters[i] < base) {
				base = cyrillicLetters[i];
			}
		}

		// Each key is base plus the letter's position in the alphabet, shared by upper and lower
		// case; for example Д gets base + 4, which is U+0405.
		letterMap.put('А', (char) (base + 0));
		letterMap.put('а', (char) (base + 0));
		letterMap.put('Б', (char) (base + 1));
		letterMap.put('б', (char) (base + 1));
		letterMap.put('В', (char) (base + 2));
		letterMap.put('в', (char) (base + 2));
		letterMap.put('Г', (char) (base + 3));
		letterMap.put('г', (char) (base + 3));
		letterMap.put('Д', (char) (base + 4));
		letterMap.put('д', (char) (base + 4));
		letterMap.put('Е', (char) (base + 5));
		letterMap.put('е', (char) (base + 5));
		// Ё has its own key, right after Е's, rather than sharing Е's key.
		letterMap.put('Ё', (char) (base + 6));
		letterMap.put('ё', (char) (base + 6));
		letterMap.put('Ж', (char) (base + 7));
		letterMap.put('ж', (char) (base + 7));
		letterMap.put('З', (char) (base + 8));
		letterMap.put('з', (char) (base + 8));
		letterMap.put('И', (char) (base + 9));
		letterMap.put('и', (char) (base + 9));
		letterMap.put('Й', (char) (base + 10));
		letterMap.put('й', (char) (base + 10));
		letterMap.put('К', (char) (base + 11));
		letterMap.put('к', (char) (base + 11));
		letterMap.put('Л', (char) (base + 12));
		letterMap.put('л', (char) (base + 12));
		letterMap.put('М', (char) (base + 13));
		letterMap.put('м', (char) (base + 13));
		letterMap.put('Н', (char) (base + 14));
		letterMap.put('н', (char) (base + 14));
		letterMap.put('О', (char) (base + 15));
		letterMap.put('о', (char) (base + 15));
		// Ө's key falls between О's and П's, and Ү's falls between У's and Ф's, instead of coming
		// after Я.
		letterMap.put('Ө', (char) (base + 16));
		letterMap.put('ө', (char) (base + 16));
		letterMap.put('П', (char) (base + 17));
		letterMap.put('п', (char) (base + 17));
		letterMap.put('Р', (char) (base + 18));
		letterMap.put('р', (char) (base + 18));
		letterMap.put('С', (char) (base + 19));
		letterMap.put('с', (char) (base + 19));
		letterMap.put('Т', (char) (base + 20));
		letterMap.put('т', (char) (base + 20));
		letterMap.put('У', (char) (base + 21));
		letterMap.put('у', (char) (base + 21));
		letterMap.put('Ү', (char) (base + 22));
		letterMap.put('ү', (char) (base + 22));
		letterMap.put('Ф', (char) (base + 23));
		letterMap.put('ф', (char) (base + 23));
		letterMap.put('Х', (char) (base + 24));
		letterMap.put('х', (char) (base + 24));
		letterMap.put('Ц', (char) (base + 25));
		letterMap.put('ц', (char) (base + 25));
		letterMap.put('Ч', (char) (base + 26));
		letterMap.put('ч', (char) (base + 26));
		letterMap.put('Ш', (char) (base + 27));
		letterMap.put('ш', (char) (base + 27));
		letterMap.put('Щ', (char) (base + 28));
		letterMap.put('щ', (char) (base + 28));
		letterMap.put('Ъ', (char) (base + 29));
		letterMap.put('ъ', (char) (base + 29));
		letterMap.put('Ы', (char) (base + 30));
		letterMap.put('ы', (char) (base + 30));
		letterMap.put('Ь', (char) (base + 31));
		letterMap.put('ь', (char) (base + 31));
		letterMap.put('Э', (char) (base + 32));
		letterMap.put('э', (char) (base + 32));
		letterMap.put('Ю', (char) (base + 33));
		letterMap.put('ю', (char) (base + 33));
		// Я takes the last key, base + 34, which is U+0423.
		letterMap.put('Я', (char) (base + 34));
		letterMap.put('я', (char) (base + 34));
	}

}
