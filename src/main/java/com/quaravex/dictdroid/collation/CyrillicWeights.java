/*
 * Builds a case-insensitive table that gives each of 33 Cyrillic letters a char weight, in the
 * order а, б, в, г, ґ, д, е, є, ж … ю, я, ь. The constructor fills the letterMap and base fields
 * inherited from Transliterator. It first scans alphabet for its lowest code point and stores that
 * in base. It then maps each lower and upper case pair to base plus that letter's rank, so base
 * must be set before any put. All of this happens during construction, and the class declares no
 * other methods.
 */
package com.quaravex.dictdroid.collation;

import java.util.HashMap;

/**
 * CyrillicWeights - sort weights for Cyrillic letters, including ґ, є, і and ї.
 */
public final class CyrillicWeights extends Transliterator {

    /**
     * Instance field initializers run before the constructor body, so this array is already filled
     * when the constructor reads it. In this constructor it only sets the map's initial capacity
     * (66 keys) and the lowest code point. The ranking comes from the offsets in the put calls, so
     * reordering this array alone changes no weight.
     */
    char[] alphabet = {'а', 'А', 'б', 'Б', 'в', 'В', 'г', 'Г', 'ґ', 'Ґ', 'д', 'Д', 'е', 'Е', 'є', 'Є', 'ж', 'Ж',
            'з', 'З', 'и', 'И', 'і', 'І', 'ї', 'Ї', 'й', 'Й', 'к', 'К', 'л', 'Л', 'м', 'М', 'н', 'Н', 'о', 'О', 'п', 'П',
            'р', 'Р', 'с', 'С', 'т', 'Т', 'у', 'У', 'ф', 'Ф', 'х', 'Х', 'ц', 'Ц', 'ч', 'Ч', 'ш', 'Ш', 'щ', 'Щ', 'ю', 'Ю',
            'я', 'Я', 'ь', 'Ь'};

    /**
     * Builds the letter-to-weight table.
     */
    public CyrillicWeights() {
        letterMap = new HashMap<>(alphabet.length);
        // weights start at the lowest character of the alphabet
        base = '\u7fff';
        for (char aAlphabet : alphabet) {
            if (aAlphabet < base) {
                base = aAlphabet;
            }
        }
        // Lower and upper case always share one weight, so case never changes the ranking. With
        // base U+0404, а and А get U+0404, and each later letter adds one.
        letterMap.put('а', (char) (base + 0x0000));
        letterMap.put('А', (char) (base + 0x0000));
        letterMap.put('б', (char) (base + 0x0001));
        letterMap.put('Б', (char) (base + 0x0001));
        letterMap.put('в', (char) (base + 0x0002));
        letterMap.put('В', (char) (base + 0x0002));
        letterMap.put('г', (char) (base + 0x0003));
        letterMap.put('Г', (char) (base + 0x0003));
        // ґ gets its own rank, base+4, between г (base+3) and д (base+5), instead of sharing г's
        // weight.
        letterMap.put('ґ', (char) (base + 0x0004));
        letterMap.put('Ґ', (char) (base + 0x0004));
        letterMap.put('д', (char) (base + 0x0005));
        letterMap.put('Д', (char) (base + 0x0005));
        letterMap.put('е', (char) (base + 0x0006));
        letterMap.put('Е', (char) (base + 0x0006));
        // є likewise has a rank of its own, base+7, after е and before ж.
        letterMap.put('є', (char) (base + 0x0007));
        letterMap.put('Є', (char) (base + 0x0007));
        letterMap.put('ж', (char) (base + 0x0008));
        letterMap.put('Ж', (char) (base + 0x0008));
        letterMap.put('з', (char) (base + 0x0009));
        letterMap.put('З', (char) (base + 0x0009));
        letterMap.put('и', (char) (base + 0x000A));
        letterMap.put('И', (char) (base + 0x000A));
        // і and ї take base+0x0B and base+0x0C, after и and before й.
        letterMap.put('і', (char) (base + 0x000B));
        letterMap.put('І', (char) (base + 0x000B));
        letterMap.put('ї', (char) (base + 0x000C));
        letterMap.put('Ї', (char) (base + 0x000C));
        letterMap.put('й', (char) (base + 0x000D));
        letterMap.put('Й', (char) (base + 0x000D));
        letterMap.put('к', (char) (base + 0x000E));
        letterMap.put('К', (char) (base + 0x000E));
        letterMap.put('л', (char) (base + 0x000F));
        letterMap.put('Л', (char) (base + 0x000F));
        letterMap.put('м', (char) (base + 0x0010));
        letterMap.put('М', (char) (base + 0x0010));
        letterMap.put('н', (char) (base + 0x0011));
        letterMap.put('Н', (char) (base + 0x0011));
        letterMap.put('о', (char) (base + 0x0012));
        letterMap.put('О', (char) (base + 0x0012));
        letterMap.put('п', (char) (base + 0x0013));
        letterMap.put('П', (char) (base + 0x0013));
        letterMap.put('р', (char) (base + 0x0014));
        letterMap.put('Р', (char) (base + 0x0014));
        letterMap.put('с', (char) (base + 0x0015));
        letterMap.put('С', (char) (base + 0x0015));
        letterMap.put('т', (char) (base + 0x0016));
        letterMap.put('Т', (char) (base + 0x0016));
        letterMap.put('у', (char) (base + 0x0017));
        letterMap.put('У', (char) (base + 0x0017));
        letterMap.put('ф', (char) (base + 0x0018));
        letterMap.put('Ф', (char) (base + 0x0018));
        letterMap.put('х', (char) (base + 0x0019));
        letterMap.put('Х', (char) (base + 0x0019));
        letterMap.put('ц', (char) (base + 0x001A));
        letterMap.put('Ц', (char) (base + 0x001A));
        letterMap.put('ч', (char) (base + 0x001B));
        letterMap.put('Ч', (char) (base + 0x001B));
        letterMap.put('ш', (char) (base + 0x001C));
        letterMap.put('Ш', (char) (base + 0x001C));
        letterMap.put('щ', (char) (base + 0x001D));
        letterMap.put('Щ', (char) (base + 0x001D));
        letterMap.put('ю', (char) (base + 0x001E));
        letterMap.put('Ю', (char) (base + 0x001E));
        letterMap.put('я', (char) (base + 0x001F));
        letterMap.put('Я', (char) (base + 0x001F));
        // ь takes the highest weight, base+0x20 (U+0424 with the base above), so it ranks after я.
        letterMap.put('ь', (char) (base + 0x0020));
        letterMap.put('Ь', (char) (base + 0x0020));
    }
}
