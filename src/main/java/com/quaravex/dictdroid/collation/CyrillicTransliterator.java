/*
 * Orders Cyrillic words by alphabet rank and ignores a combining grave accent placed after a
 * vowel. The constructor sets base to 0x410, the smallest entry in letters, and maps each listed
 * letter and its capital to base plus a rank from 0 to 29. normalize turns letters into those
 * codes, punctuation into the parent's small indices and everything else into its lowercase form.
 * For the vowel cases it also checks one char ahead.
 */
package com.quaravex.dictdroid.collation;

import java.util.HashMap;

public final class CyrillicTransliterator extends Transliterator {
    char letters[] = {0x430, 0x410, 0x431, 0x411, 0x432, 0x412, 0x433, 0x413,
                          0x434, 0x414, 0x435, 0x415, 0x436, 0x416, 0x437, 0x417,
                          0x438, 0x418, 0x439, 0x419, 0x43a, 0x41a, 0x43b, 0x41b,
                          0x43c, 0x41c, 0x43d, 0x41d, 0x43e, 0x41e, 0x43f, 0x41f,
                          0x440, 0x420, 0x441, 0x421, 0x442, 0x422, 0x443, 0x423,
                          0x444, 0x424, 0x445, 0x425, 0x446, 0x426, 0x447, 0x427,
                          0x448, 0x428, 0x449, 0x429, 0x44a, 0x42a, 0x44c, 0x42c,
                          0x44e, 0x42e, 0x44f, 0x42f};
    public CyrillicTransliterator() {
        // letters has 60 entries, two per rank, and that count is the map's initial capacity.
        letterMap = new HashMap(letters.length);

        base = '\u7fff';
        for (int i = 0; i < letters.length; i++) {
            if (letters[i] < base) {
                base = letters[i];
            }
        }
        // For ranks 0 to 26 each lowercase letter maps onto its own capital, so 0x430 and 0x410
        // both become 0x410, and 0x44a becomes 0x42a.
        letterMap.put((char)0x430, (char)(base+0));
        letterMap.put((char)0x410, (char)(base+0));
        letterMap.put((char)0x431, (char)(base+1));
        letterMap.put((char)0x411, (char)(base+1));
        letterMap.put((char)0x432, (char)(base+2));
        letterMap.put((char)0x412, (char)(base+2));
        letterMap.put((char)0x433, (char)(base+3));
        letterMap.put((char)0x413, (char)(base+3));
        letterMap.put((char)0x434, (char)(base+4));
        letterMap.put((char)0x414, (char)(base+4));
        letterMap.put((char)0x435, (char)(base+5));
        letterMap.put((char)0x415, (char)(base+5));
        letterMap.put((char)0x436, (char)(base+6));
        letterMap.put((char)0x416, (char)(base+6));
        letterMap.put((char)0x437, (char)(base+7));
        letterMap.put((char)0x417, (char)(base+7));
        letterMap.put((char)0x438, (char)(base+8));
        letterMap.put((char)0x418, (char)(base+8));
        letterMap.put((char)0x439, (char)(base+9));
        letterMap.put((char)0x419, (char)(base+9));
        letterMap.put((char)0x43a, (char)(base+10));
        letterMap.put((char)0x41a, (char)(base+10));
        letterMap.put((char)0x43b, (char)(base+11));
        letterMap.put((char)0x41b, (char)(base+11));
        letterMap.put((char)0x43c, (char)(base+12));
        letterMap.put((char)0x41c, (char)(base+12));
        letterMap.put((char)0x43d, (char)(base+13));
        letterMap.put((char)0x41d, (char)(base+13));
        letterMap.put((char)0x43e, (char)(base+14));
        letterMap.put((char)0x41e, (char)(base+14));
        letterMap.put((char)0x43f, (char)(base+15));
        letterMap.put((char)0x41f, (char)(base+15));
        letterMap.put((char)0x440, (char)(base+16));
        letterMap.put((char)0x420, (char)(base+16));
        letterMap.put((char)0x441, (char)(base+17));
        letterMap.put((char)0x421, (char)(base+17));
        letterMap.put((char)0x442, (char)(base+18));
        letterMap.put((char)0x422, (char)(base+18));
        letterMap.put((char)0x443, (char)(base+19));
        letterMap.put((char)0x423, (char)(base+19));
        letterMap.put((char)0x444, (char)(base+20));
        letterMap.put((char)0x424, (char)(base+20));
        letterMap.put((char)0x445, (char)(base+21));
        letterMap.put((char)0x425, (char)(base+21));
        letterMap.put((char)0x446, (char)(base+22));
        letterMap.put((char)0x426, (char)(base+22));
        letterMap.put((char)0x447, (char)(base+23));
        letterMap.put((char)0x427, (char)(base+23));
        letterMap.put((char)0x448, (char)(base+24));
        letterMap.put((char)0x428, (char)(base+24));
        letterMap.put((char)0x449, (char)(base+25));
        letterMap.put((char)0x429, (char)(base+25));
        letterMap.put((char)0x44a, (char)(base+26));
        letterMap.put((char)0x42a, (char)(base+26));
        // The ranks close up over code points that are not mapped: 0x44c gets rank 27, 0x42b, and
        // 0x44e and 0x44f follow at 0x42c and 0x42d. An unmapped letter such as 0x44b, or its
        // capital 0x42b, takes the lowercase path and, at 0x44b, sorts after every mapped rank.
        letterMap.put((char)0x44c, (char)(base+27));
        letterMap.put((char)0x42c, (char)(base+27));
        letterMap.put((char)0x44e, (char)(base+28));
        letterMap.put((char)0x42e, (char)(base+28));
        letterMap.put((char)0x44f, (char)(base+29));
        letterMap.put((char)0x42f, (char)(base+29));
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
                    // Only these vowels, in both cases, look for a following accent. After any
                    // other letter, 0x300 is neither mapped nor punctuation, so it stays 0x300 and
                    // sorts after every letter rank.
                    case 0x410:
                    case 0x415:
                    case 0x418:
                    case 0x41e:
                    case 0x423:
                    case 0x42a:
                    case 0x42e:
                    case 0x42f:
                    case 0x430:
                    case 0x435:
                    case 0x438:
                    case 0x43e:
                    case 0x443:
                    case 0x44a:
                    case 0x44e:
                    case 0x44f:
                        // a combining grave accent after a vowel is skipped
                        if (i+1 < len && phrase.charAt(i+1) == 0x300) {
                            // The vowel's code is appended and i steps past the accent, so 0x430
                            // 0x300 normalizes to the single char 0x410, and compare treats it as
                            // equal to a plain 0x430.
                            sb.append(c.charValue());
                            i+=1;
                            // This break sits inside the if; when no accent follows, control falls
                            // through to default, which appends the same code once.
                            break;
                        }
                    default:
                        sb.append(c.charValue());
                        break;
                }
            } else if (punctuationIndex.containsKey(p)) {
                sb.append(punctuationIndex.get(p).charValue());
            } else {
                // Digits, Latin letters and other chars keep their lowercase code; digits at 0x30
                // to 0x39 sort after punctuation (0 to 30) and before all Cyrillic ranks.
                sb.append(Character.toLowerCase(p));
            }
            i+=1;
        }
        return sb.toString();
    }
}
