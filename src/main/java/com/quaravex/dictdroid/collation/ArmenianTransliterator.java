/*
 * Builds collation keys for Armenian text so that Transliterator.compare orders words by alphabet
 * rank instead of raw code point. The constructor takes the lowest code point in letters as base
 * and fills letterMap so that a letter and its capital share one code, base plus the letter's
 * rank. normalize walks the phrase one char at a time. It turns letters into those rank codes,
 * punctuation into the parent's small indices and everything else into its lowercase form, and it
 * folds one two-char sequence into a single rank.
 */
package com.quaravex.dictdroid.collation;

import java.util.HashMap;

public final class ArmenianTransliterator extends Transliterator {
    /**
     * Used only to size letterMap and to find base; the ranks come from the put calls below, so
     * adding a letter here alone changes no sort order.
     */
    char letters[] = {0x561, 0x531, 0x562, 0x532, 0x563, 0x533, 0x564, 0x534,
                          0x565, 0x535, 0x566, 0x536, 0x567, 0x537, 0x568, 0x538,
                          0x569, 0x539, 0x56a, 0x53a, 0x56b, 0x53b, 0x56c, 0x53c,
                          0x56d, 0x53d, 0x56e, 0x53e, 0x56f, 0x53f, 0x570, 0x540,
                          0x571, 0x541, 0x572, 0x542, 0x573, 0x543, 0x574, 0x544,
                          0x575, 0x545, 0x576, 0x546, 0x577, 0x547, 0x578, 0x548,
                          0x579, 0x549, 0x57a, 0x54a, 0x57b, 0x54b, 0x57c, 0x54c,
                          0x57d, 0x54d, 0x57e, 0x54e, 0x57f, 0x54f, 0x580, 0x550,
                          0x581, 0x551, 0x582, 0x552, 0x583, 0x553, 0x584, 0x554,
                          0x587, 0x585, 0x555, 0x586, 0x556};
    public ArmenianTransliterator() {
        // The parent constructor leaves letterMap null, so it must be built here before normalize,
        // which reads it for every char, can run.
        letterMap = new HashMap(letters.length);

        // Starting above every entry makes the loop end on the smallest letter code, 0x531.
        base = '\u7fff';
        for (int i = 0; i < letters.length; i++) {
            if (letters[i] < base) {
                base = letters[i];
            }
        }
        // Ranks 0 to 35 land on 0x531 to 0x554; for example 0x562 and 0x532 both become base+1,
        // 0x532. Every letter code is far above the punctuation indices 0 to 30, so punctuation
        // sorts before any letter.
        letterMap.put((char)0x561, (char)(base+0));
        letterMap.put((char)0x531, (char)(base+0));
        letterMap.put((char)0x562, (char)(base+1));
        letterMap.put((char)0x532, (char)(base+1));
        letterMap.put((char)0x563, (char)(base+2));
        letterMap.put((char)0x533, (char)(base+2));
        letterMap.put((char)0x564, (char)(base+3));
        letterMap.put((char)0x534, (char)(base+3));
        letterMap.put((char)0x565, (char)(base+4));
        letterMap.put((char)0x535, (char)(base+4));
        letterMap.put((char)0x566, (char)(base+5));
        letterMap.put((char)0x536, (char)(base+5));
        letterMap.put((char)0x567, (char)(base+6));
        letterMap.put((char)0x537, (char)(base+6));
        letterMap.put((char)0x568, (char)(base+7));
        letterMap.put((char)0x538, (char)(base+7));
        letterMap.put((char)0x569, (char)(base+8));
        letterMap.put((char)0x539, (char)(base+8));
        letterMap.put((char)0x56a, (char)(base+9));
        letterMap.put((char)0x53a, (char)(base+9));
        letterMap.put((char)0x56b, (char)(base+10));
        letterMap.put((char)0x53b, (char)(base+10));
        letterMap.put((char)0x56c, (char)(base+11));
        letterMap.put((char)0x53c, (char)(base+11));
        letterMap.put((char)0x56d, (char)(base+12));
        letterMap.put((char)0x53d, (char)(base+12));
        letterMap.put((char)0x56e, (char)(base+13));
        letterMap.put((char)0x53e, (char)(base+13));
        letterMap.put((char)0x56f, (char)(base+14));
        letterMap.put((char)0x53f, (char)(base+14));
        letterMap.put((char)0x570, (char)(base+15));
        letterMap.put((char)0x540, (char)(base+15));
        letterMap.put((char)0x571, (char)(base+16));
        letterMap.put((char)0x541, (char)(base+16));
        letterMap.put((char)0x572, (char)(base+17));
        letterMap.put((char)0x542, (char)(base+17));
        letterMap.put((char)0x573, (char)(base+18));
        letterMap.put((char)0x543, (char)(base+18));
        letterMap.put((char)0x574, (char)(base+19));
        letterMap.put((char)0x544, (char)(base+19));
        letterMap.put((char)0x575, (char)(base+20));
        letterMap.put((char)0x545, (char)(base+20));
        letterMap.put((char)0x576, (char)(base+21));
        letterMap.put((char)0x546, (char)(base+21));
        letterMap.put((char)0x577, (char)(base+22));
        letterMap.put((char)0x547, (char)(base+22));
        letterMap.put((char)0x578, (char)(base+23));
        letterMap.put((char)0x548, (char)(base+23));
        letterMap.put((char)0x579, (char)(base+24));
        letterMap.put((char)0x549, (char)(base+24));
        letterMap.put((char)0x57a, (char)(base+25));
        letterMap.put((char)0x54a, (char)(base+25));
        letterMap.put((char)0x57b, (char)(base+26));
        letterMap.put((char)0x54b, (char)(base+26));
        letterMap.put((char)0x57c, (char)(base+27));
        letterMap.put((char)0x54c, (char)(base+27));
        letterMap.put((char)0x57d, (char)(base+28));
        letterMap.put((char)0x54d, (char)(base+28));
        letterMap.put((char)0x57e, (char)(base+29));
        letterMap.put((char)0x54e, (char)(base+29));
        letterMap.put((char)0x57f, (char)(base+30));
        letterMap.put((char)0x54f, (char)(base+30));
        letterMap.put((char)0x580, (char)(base+31));
        letterMap.put((char)0x550, (char)(base+31));
        letterMap.put((char)0x581, (char)(base+32));
        letterMap.put((char)0x551, (char)(base+32));
        letterMap.put((char)0x582, (char)(base+33));
        letterMap.put((char)0x552, (char)(base+33));
        letterMap.put((char)0x583, (char)(base+34));
        letterMap.put((char)0x553, (char)(base+34));
        letterMap.put((char)0x584, (char)(base+35));
        letterMap.put((char)0x554, (char)(base+35));
        // 0x587 has no capital partner and takes rank 36 alone, base+36 = 0x555; normalize gives
        // the same rank to 0x535 or 0x565 followed by 0x582.
        letterMap.put((char)0x587, (char)(base+36));
        // From here the ranks shift past that single-case letter, so 0x585 and 0x555 both map to
        // base+37, 0x556.
        letterMap.put((char)0x585, (char)(base+37));
        letterMap.put((char)0x555, (char)(base+37));
        letterMap.put((char)0x586, (char)(base+38));
        letterMap.put((char)0x556, (char)(base+38));
    }

    @Override
    protected final String normalize(String phrase) {
        StringBuilder sb = new StringBuilder();

        int len = phrase.length();
        int i = 0;
        while (i < len) {
            char p = phrase.charAt(i);
            if (letterMap.containsKey(p)) {
                Character c = letterMap.get(p);
                switch (p) {
                    case 0x565:
                    case 0x535:
                        // the pair 0x535 or 0x565, then 0x582, sorts as the single letter 0x587
                        if (i+1 < len && phrase.charAt(i+1) == 0x582) {
                            // Two chars become one: i skips the 0x582, so 0x565 0x582 normalizes
                            // to the single char 0x555, the same key as 0x587 alone, and the
                            // shorter key also matters in compare's length tie-break.
                            c = (char)(base+36);
                            i+=1;
                            sb.append(c);
                        } else {
                            sb.append(c);
                        }
                       break;
                    default:
                        sb.append(c.charValue());
                        break;
                }
            } else if (punctuationIndex.containsKey(p)) {
                sb.append(punctuationIndex.get(p).charValue());
            } else {
                // Chars in neither map keep their lowercase code; digits such as '0' (0x30) sort
                // after punctuation, and Latin letters such as 'a' (0x61) also fall below every
                // Armenian rank.
                sb.append(Character.toLowerCase(p));
            }
            // Together with the extra step in the merge branch, this increment skips both chars of
            // a folded pair.
            i+=1;
        }
        return sb.toString();
    }
}
