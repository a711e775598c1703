/*
 * Orders Croatian words by alphabet rank and treats the digraphs dž, lj and nj as single letters.
 * The constructor sets base to 'A', the smallest entry in letters, and maps each single letter and
 * its capital to base plus its rank, leaving ranks 6, 16 and 19 unused. normalize fills those
 * gaps. When d, l or n is followed by its partner letter, it emits the reserved rank and consumes
 * both chars; other chars take the same letter, punctuation and lowercase path as the parent.
 */
package com.quaravex.dictdroid.collation;

import java.util.HashMap;

public final class CroatianTransliterator extends Transliterator {
    char letters[] = {'a', 'A', 'b', 'B', 'c', 'C', 'č', 'Č', 'ć', 'Ć', 'd', 'D',
                          'đ', 'Đ', 'e', 'E', 'f', 'F', 'g', 'G', 'h', 'H', 'i', 'I',
                          'j', 'J', 'k', 'K', 'l', 'L', 'm', 'M', 'n', 'N', 'o', 'O',
                          'p', 'P', 'r', 'R', 's', 'S', 'š', 'Š', 't', 'T', 'u', 'U',
                          'v', 'V', 'z', 'Z', 'ž', 'Ž'};
    public CroatianTransliterator() {
        letterMap = new HashMap(letters.length);

        base = '\u7fff';
        for (int i = 0; i < letters.length; i++) {
            if (letters[i] < base) {
                base = letters[i];
            }
        }
        letterMap.put('a', (char)(base+0));
        letterMap.put('A', (char)(base+0));
        letterMap.put('b', (char)(base+1));
        letterMap.put('B', (char)(base+1));
        letterMap.put('c', (char)(base+2));
        letterMap.put('C', (char)(base+2));
        letterMap.put('č', (char)(base+3));
        letterMap.put('Č', (char)(base+3));
        letterMap.put('ć', (char)(base+4));
        letterMap.put('Ć', (char)(base+4));
        // Rank 6 is skipped: 'đ' takes base+7 because base+6, 'G', is kept for dž, which sorts
        // after d and before đ.
        letterMap.put('d', (char)(base+5));
        letterMap.put('D', (char)(base+5));
        letterMap.put('đ', (char)(base+7));
        letterMap.put('Đ', (char)(base+7));
        letterMap.put('e', (char)(base+8));
        letterMap.put('E', (char)(base+8));
        letterMap.put('f', (char)(base+9));
        letterMap.put('F', (char)(base+9));
        letterMap.put('g', (char)(base+10));
        letterMap.put('G', (char)(base+10));
        letterMap.put('h', (char)(base+11));
        letterMap.put('H', (char)(base+11));
        letterMap.put('i', (char)(base+12));
        letterMap.put('I', (char)(base+12));
        letterMap.put('j', (char)(base+13));
        letterMap.put('J', (char)(base+13));
        letterMap.put('k', (char)(base+14));
        letterMap.put('K', (char)(base+14));
        // Rank 16 sits between l and m for lj, and rank 19 between n and o for nj, so m starts at
        // 17 and o at 20.
        letterMap.put('l', (char)(base+15));
        letterMap.put('L', (char)(base+15));
        letterMap.put('m', (char)(base+17));
        letterMap.put('M', (char)(base+17));
        letterMap.put('n', (char)(base+18));
        letterMap.put('N', (char)(base+18));
        letterMap.put('o', (char)(base+20));
        letterMap.put('O', (char)(base+20));
        letterMap.put('p', (char)(base+21));
        letterMap.put('P', (char)(base+21));
        letterMap.put('r', (char)(base+22));
        letterMap.put('R', (char)(base+22));
        letterMap.put('s', (char)(base+23));
        letterMap.put('S', (char)(base+23));
        letterMap.put('š', (char)(base+24));
        letterMap.put('Š', (char)(base+24));
        letterMap.put('t', (char)(base+25));
        letterMap.put('T', (char)(base+25));
        letterMap.put('u', (char)(base+26));
        letterMap.put('U', (char)(base+26));
        letterMap.put('v', (char)(base+27));
        letterMap.put('V', (char)(base+27));
        letterMap.put('z', (char)(base+28));
        letterMap.put('Z', (char)(base+28));
        letterMap.put('ž', (char)(base+29));
        letterMap.put('Ž', (char)(base+29));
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
                // the digraphs dž, lj and nj sort as single letters
                switch (p) {
                    // A capital D merges with either ž (0x17e) or Ž (0x17d), so Dž and DŽ both
                    // fold; a lowercase d merges only with ž, so dŽ stays two letters.
                    case 'D':
                        if (i+1 < len && (phrase.charAt(i+1) == 0x17e || phrase.charAt(i+1) == 0x17d)) {
                            c = (char)(base+6);
                            // Skipping the second char here, plus the loop's own increment,
                            // consumes both chars: 'Džep' normalizes to base+6 followed by the
                            // codes for e and p, so four chars become three.
                            i+=1;
                        }
                        sb.append(c.charValue());
                        break;
                    case 'd':
                        if (i+1 < len && phrase.charAt(i+1) == 0x17e) {
                            c = (char)(base+6);
                            i+=1;
                        }
                        sb.append(c.charValue());
                        break;
                    // L and l follow the same pattern with j and emit base+16, 'Q'. Because 'Q'
                    // exceeds base+15, 'L', any word starting with lj sorts after every word
                    // starting with a plain l.
                    case 'L':
                        if (i+1 < len && (phrase.charAt(i+1) == 'j' || phrase.charAt(i+1) == 'J')) {
                            c = (char)(base+16);
                            i+=1;
                        }
                        sb.append(c.charValue());
                        break;
                    case 'l':
                        if (i+1 < len && phrase.charAt(i+1) == 'j') {
                            c = (char)(base+16);
                            i+=1;
                        }
                        sb.append(c.charValue());
                        break;
                    case 'N':
                        if (i+1 < len && (phrase.charAt(i+1) == 'j' || phrase.charAt(i+1) == 'J')) {
                            // For example 'njiva' starts with base+19 ('T') and 'noga' with
                            // base+18 ('S'), so compare returns 1 and njiva sorts after noga.
                            c = (char)(base+19);
                            i+=1;
                        }
                        sb.append(c.charValue());
                        break;
                    case 'n':
                        if (i+1 < len && phrase.charAt(i+1) == 'j') {
                            c = (char)(base+19);
                            i+=1;
                        }
                        sb.append(c.charValue());
                        break;
                    // Letters with no digraph role, and d, l or n without their partner, keep the
                    // rank from letterMap.
                    default:
                        sb.append(c.charValue());
                        break;
                }
            } else if (punctuationIndex.containsKey(p)) {
                sb.append(punctuationIndex.get(p).charValue());
            } else {
                // Unmapped chars keep their lowercase code; 'q', 'w', 'x' and 'y' are not in
                // letterMap and become 0x71 to 0x79, above every mapped rank, which ends at
                // base+29, 0x5e.
                sb.append(Character.toLowerCase(p));
            }
            i+=1;
        }
        return sb.toString();
    }
}
