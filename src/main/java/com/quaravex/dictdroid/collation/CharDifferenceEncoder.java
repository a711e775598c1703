package com.quaravex.dictdroid.collation;

/**
 * Orders strings by raw UTF-16 code units, with no case folding or accent folding.
 */
public final class CharDifferenceEncoder extends Transliterator {
    /**
     * Compares two String values lexicographically by the int distance between their chars.
     * 
     * @param a
     *            is the first object to be compared.
     * @param b
     *            is the second object to be compared.
     * @return an int < 0 if a is less than b, 0 if a == b, and a value > 0 if a is greater than b.
     */
	@Override
	public final int compare(String a, String b) {
        int l1 = a.length();
        int l2 = b.length();
        int lmin = Math.min(l1, l2);
        for (int i = 0; i < lmin; ++i) {
            // A null argument throws NullPointerException.
            int b1 = a.charAt(i);
            int b2 = b.charAt(i);
            if (b1 != b2) {
            	// The two values are chars in the range 0..65535, so this subtraction cannot
            	// overflow an int.
            	return b1 - b2;
            }
        }
        // When one string is a prefix of the other, the shorter one sorts first. For example, "ab"
        // against "abc" gives -1.
        return l1 - l2;
	}
}
