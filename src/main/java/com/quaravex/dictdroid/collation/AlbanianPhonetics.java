/*
 * Maps Albanian text to a string of codes whose char values rise with the alphabet's order, with
 * upper and lower case of a letter sharing one code. The constructor sets base to the lowest
 * character in letters and fills the inherited letterMap with base plus each letter's alphabet
 * position. normalize then walks the input from left to right, replaces each mapped letter with
 * its code, merges the nine two-letter letters into the positions the constructor leaves free, and
 * passes any other character through punctuationIndex or lowercases it.
 */
package com.quaravex.dictdroid.collation;

import java.util.HashMap;

public final class AlbanianPhonetics extends Transliterator {
    /**
     * Both cases of every single-character letter. The constructor reads this array only to find
     * base, so a letter added here also needs its own put calls below to get a position.
     */
    char[] letters = {
            'a', 'A',
            'b', 'B',
            'c', 'C',
            'ç', 'Ç',
            'd', 'D',
            'e', 'E',
            'ë', 'Ë',
            'f', 'F',
            'g', 'G',
            'h', 'H',
            'i', 'I',
            'j', 'J',
            'k', 'K',
            'l', 'L',
            'm', 'M',
            'n', 'N',
            'o', 'O',
            'p', 'P',
            'q', 'Q',
            'r', 'R',
            's', 'S',
            't', 'T',
            'u', 'U',
            'v', 'V',
            'x', 'X',
            'y', 'Y',
            'z', 'Z'
    };

    public AlbanianPhonetics() {
        letterMap = new HashMap<>(letters.length);
        // Start above every entry so that the loop lowers base to the smallest code. Here that is
        // 'A' (65), because every other entry has a higher code.
        base = '\u7fff';

        // This cycle is used to find the minimum Unicode code point value which in turn represents
        // the beginning of this language's alphabet in Unicode.
        for (int i = 0; i < letters.length; ++i) {
            if (letters[i] < base) {
                base = letters[i];
            }
        }

        // Values are alphabet positions. No single letter gets 5, 10, 16, 19, 24, 26, 28, 32 or
        // 35, because normalize emits those for dh, gj, ll, nj, rr, sh, th, xh and zh, each one
        // above its first letter. With base 'A' (65), 'a' and 'A' both become 65, and 'z' becomes
        // 65 + 34 = 99.
        letterMap.put('a', (char) (base + 0));
        letterMap.put('A', (char) (base + 0));

        letterMap.put('b', (char) (base + 1));
        letterMap.put('B', (char) (base + 1));

        letterMap.put('c', (char) (base + 2));
        letterMap.put('C', (char) (base + 2));

        // ç has its own position right after c instead of sharing c's, so 'ça' and 'ca' already
        // differ in their first code.
        letterMap.put('ç', (char) (base + 3));
        letterMap.put('Ç', (char) (base + 3));

        letterMap.put('d', (char) (base + 4));
        letterMap.put('D', (char) (base + 4));

        // Dh, dh

        letterMap.put('e', (char) (base + 6));
        letterMap.put('E', (char) (base + 6));

        // ë likewise takes position 7 right after e, which moves every later letter up by one.
        letterMap.put('ë', (char) (base + 7));
        letterMap.put('Ë', (char) (base + 7));

        letterMap.put('f', (char) (base + 8));
        letterMap.put('F', (char) (base + 8));

        letterMap.put('g', (char) (base + 9));
        letterMap.put('G', (char) (base + 9));

        // Gj, gj

        letterMap.put('h', (char) (base + 11));
        letterMap.put('H', (char) (base + 11));

        letterMap.put('i', (char) (base + 12));
        letterMap.put('I', (char) (base + 12));

        letterMap.put('j', (char) (base + 13));
        letterMap.put('J', (char) (base + 13));

        letterMap.put('k', (char) (base + 14));
        letterMap.put('K', (char) (base + 14));

        letterMap.put('l', (char) (base + 15));
        letterMap.put('L', (char) (base + 15));

        // Ll, ll

        letterMap.put('m', (char) (base + 17));
        letterMap.put('M', (char) (base + 17));

        letterMap.put('n', (char) (base + 18));
        letterMap.put('N', (char) (base + 18));

        // Nj, nj

        letterMap.put('o', (char) (base + 20));
        letterMap.put('O', (char) (base + 20));

        letterMap.put('p', (char) (base + 21));
        letterMap.put('P', (char) (base + 21));

        letterMap.put('q', (char) (base + 22));
        letterMap.put('Q', (char) (base + 22));

        letterMap.put('r', (char) (base + 23));
        letterMap.put('R', (char) (base + 23));

        // Rr, rr

        letterMap.put('s', (char) (base + 25));
        letterMap.put('S', (char) (base + 25));

        // Sh, sh

        letterMap.put('t', (char) (base + 27));
        letterMap.put('T', (char) (base + 27));

        // Th, th

        letterMap.put('u', (char) (base + 29));
        letterMap.put('U', (char) (base + 29));

        letterMap.put('v', (char) (base + 30));
        letterMap.put('V', (char) (base + 30));

        letterMap.put('x', (char) (base + 31));
        letterMap.put('X', (char) (base + 31));

        // Xh, xh

        letterMap.put('y', (char) (base + 33));
        letterMap.put('Y', (char) (base + 33));

        letterMap.put('z', (char) (base + 34));
        letterMap.put('Z', (char) (base + 34));

        // Zh, zh
    }

    /**
     * Builds the result in one pass. i advances by one per character, plus one more when a digraph
     * consumes the next character, so the result can be shorter than s. A null s throws at
     * s.length(), and an empty s gives an empty string. Example: "Shqip" gives base+26 (Sh),
     * base+22, base+12, base+21, which is four codes for five characters.
     */
    @Override
    protected final String normalize(String s) {
        StringBuilder b = new StringBuilder();
        int length = s.length();

        for (int i = 0; i < length; ++i) {
            // Boxed so that one value serves as the map key and, unboxed, as the switch subject.
            Character c = s.charAt(i);

            // letterMap is checked first, so punctuationIndex is consulted only for characters
            // that have no letter position.
            if (letterMap.containsKey(c)) {
                // The single-letter code, used whenever no digraph is formed.
                Character valueC = letterMap.get(c);

                // Double letter treating; a lowercase first letter only pairs with a lowercase second one
                switch (c) {
                    // An uppercase first letter pairs with a second letter of either case, so 'Dh'
                    // and 'DH' both become base + 5.
                    case 'D':
                        // The i + 1 < length check keeps a final 'D' from reading past the end;
                        // that 'D' then gets its single-letter code.
                        if (i + 1 < length && (s.charAt(i + 1) == 'h' || s.charAt(i + 1) == 'H')) {
                            b.append((char) (base + 5));
                            // Skips the second letter, which the digraph code already covers; the
                            // loop's ++i then moves past it.
                            ++i;
                        } else {
                            b.append(valueC);
                        }
                        break;

                    case 'G':
                        if (i + 1 < length && (s.charAt(i + 1) == 'j' || s.charAt(i + 1) == 'J')) {
                            b.append((char) (base + 10));
                            ++i;
                        } else {
                            b.append(valueC);
                        }
                        break;

                    case 'L':
                        // ll and rr pair a letter with itself, and pairing is greedy from the
                        // left, so 'LLL' yields ll (base + 16) followed by l (base + 15).
                        if (i + 1 < length && (s.charAt(i + 1) == 'l' || s.charAt(i + 1) == 'L')) {
                            b.append((char) (base + 16));
                            ++i;
                        } else {
                            b.append(valueC);
                        }
                        break;

                    case 'N':
                        if (i + 1 < length && (s.charAt(i + 1) == 'j' || s.charAt(i + 1) == 'J')) {
                            b.append((char) (base + 19));
                            ++i;
                        } else {
                            b.append(valueC);
                        }
                        break;

                    case 'R':
                        if (i + 1 < length && (s.charAt(i + 1) == 'r' || s.charAt(i + 1) == 'R')) {
                            b.append((char) (base + 24));
                            ++i;
                        } else {
                            b.append(valueC);
                        }
                        break;

                    case 'S':
                        if (i + 1 < length && (s.charAt(i + 1) == 'h' || s.charAt(i + 1) == 'H')) {
                            b.append((char) (base + 26));
                            ++i;
                        } else {
                            b.append(valueC);
                        }
                        break;

                    case 'T':
                        if (i + 1 < length && (s.charAt(i + 1) == 'h' || s.charAt(i + 1) == 'H')) {
                            b.append((char) (base + 28));
                            ++i;
                        } else {
                            b.append(valueC);
                        }
                        break;

                    case 'X':
                        if (i + 1 < length && (s.charAt(i + 1) == 'h' || s.charAt(i + 1) == 'H')) {
                            b.append((char) (base + 32));
                            ++i;
                        } else {
                            b.append(valueC);
                        }
                        break;

                    case 'Z':
                        if (i + 1 < length && (s.charAt(i + 1) == 'h' || s.charAt(i + 1) == 'H')) {
                            b.append((char) (base + 35));
                            ++i;
                        } else {
                            b.append(valueC);
                        }
                        break;

                    // 'dH' does not pair, so it yields d (base + 4) and then H (base + 11) as two
                    // codes.
                    case 'd':
                        if (i + 1 < length && s.charAt(i + 1) == 'h') {
                            b.append((char) (base + 5));
                            ++i;
                        } else {
                            b.append(valueC);
                        }
                        break;

                    case 'g':
                        if (i + 1 < length && s.charAt(i + 1) == 'j') {
                            b.append((char) (base + 10));
                            ++i;
                        } else {
                            b.append(valueC);
                        }
                        break;

                    case 'l':
                        if (i + 1 < length && s.charAt(i + 1) == 'l') {
                            b.append((char) (base + 16));
                            ++i;
                        } else {
                            b.append(valueC);
                        }
                        break;

                    case 'n':
                        if (i + 1 < length && s.charAt(i + 1) == 'j') {
                            b.append((char) (base + 19));
                            ++i;
                        } else {
                            b.append(valueC);
                        }
                        break;

                    case 'r':
                        if (i + 1 < length && s.charAt(i + 1) == 'r') {
                            b.append((char) (base + 24));
                            ++i;
                        } else {
                            b.append(valueC);
                        }
                        break;

                    case 's':
                        if (i + 1 < length && s.charAt(i + 1) == 'h') {
                            b.append((char) (base + 26));
                            ++i;
                        } else {
                            b.append(valueC);
                        }
                        break;

                    case 't':
                        if (i + 1 < length && s.charAt(i + 1) == 'h') {
                            b.append((char) (base + 28));
                            ++i;
                        } else {
                            b.append(valueC);
                        }
                        break;

                    case 'x':
                        if (i + 1 < length && s.charAt(i + 1) == 'h') {
                            b.append((char) (base + 32));
                            ++i;
                        } else {
                            b.append(valueC);
                        }
                        break;

                    case 'z':
                        if (i + 1 < length && s.charAt(i + 1) == 'h') {
                            b.append((char) (base + 35));
                            ++i;
                        } else {
                            b.append(valueC);
                        }
                        break;

                    // Letters with no digraph role, such as 'a' or 'q', take their single code.
                    default:
                        b.append(valueC);
                }
            } else if (punctuationIndex.containsKey(c)) {
                // A non-letter found in the inherited punctuationIndex is replaced by its mapped
                // value.
                b.append(punctuationIndex.get(c));
            } else {
                // A character in neither map is kept but lowercased, so an unmapped 'W' comes out
                // as 'w'.
                b.append(Character.toLowerCase(c));
            }
        }

        return b.toString();
    }
}
