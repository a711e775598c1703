/*
 * Holds the shared lookup state for a dictionary split into sections and turns global word indexes
 * into entries. Section 0, in keyBuf, holds keys whose positions findIndex uses directly as
 * section numbers; sections 1 onward are decoded one at a time into wordBuf, and cachedSection
 * records which one is there so lookups in the same section skip decoding. Each buffer starts with
 * a table of 8-byte records (start, length) indexed by entry number. A word entry at start is a
 * length byte, that many UTF-16LE word bytes, then the meaning. findIndex maps a search string to
 * the global index that getWord and getMeaning accept.
 */
package com.quaravex.dictdroid.engine;

import com.quaravex.dictdroid.collation.Transliterator;
import com.quaravex.util.DialogUtil;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

public abstract class DictEngine {

	protected static DictEngine instance = null;
	public int wordCount;
	int dictType;

	int sectionCount, sectionIndex, lastIndex, cachedSection;
	int lastWordIndex, resultIndex;

	Transliterator comparator = null;
	Section[] sections = null;

	byte[] wordBuf = new byte[120000];
	byte[] keyBuf = new byte[120000];
	byte[] scratchBuf = new byte[60000];

	public static DictEngine getInstance() {
		return instance;
	}

	static native void DecoderLzma(byte[] input, int inputLen, byte[] output, int outLen);

	public abstract void open(String fname);

	abstract void decode(byte[] buffer, int idx);

	/**
	 * Key entries, unlike word entries, have no length byte: the span's length is the UTF-16LE
	 * byte count of the key itself. Returns null when the record or its range lies outside keyBuf.
	 */
	private String readKey(int idx) {
		String key;
		try {
			ByteArrayInputStream bis = new ByteArrayInputStream(keyBuf, idx * 8, 8);
			DataInputStream stream = new DataInputStream(bis);
			Span ss = new Span();

			ss.start = DialogUtil.swapBytes(stream.readInt());
			ss.length = DialogUtil.swapBytes(stream.readInt());

			key = new String(keyBuf, ss.start, ss.length, "UTF-16LE");

			stream.close();
			bis.close();
		} catch (Exception e) {
			key = null;
			e.getMessage();
		}
		return key;
	}

	/**
	 * Reads only the word part of entry idx in the section now in wordBuf. The first byte at start
	 * is the word's byte length, so a word holds at most 255 bytes. Returns null on any failure,
	 * and findIndex passes that null on to the comparator.
	 */
	private String readWord(int idx) {
		String word;
		try {
			ByteArrayInputStream bis = new ByteArrayInputStream(wordBuf, idx * 8, 8);
			DataInputStream stream = new DataInputStream(bis);
			Span ss = new Span();
			ss.start = DialogUtil.swapBytes(stream.readInt());
			ss.length = DialogUtil.swapBytes(stream.readInt());

			int len = wordBuf[ss.start] & 0xff;
			word = new String(wordBuf, ss.start + 1, len, "UTF-16LE");

			stream.close();
			bis.close();
		} catch (Exception e) {
			word = null;
			e.getMessage();
		}
		return word;
	}

	private int compareKeys(String key1, String key2) {
		return comparator.compare(key1, key2);
	}

	/**
	 * Walks sections from 1, adding counts until the running total passes idx, then converts idx
	 * to a position within that section. Example: counts 100 and 80, idx 130: after section 1 the
	 * total is 100, not above 130, so section 2 is tried; the total becomes 180 and the local
	 * index is 80 - (180 - 130) = 30. Returns the literal string NULL when idx is past the last
	 * section or the entry cannot be read.
	 */
	public final String getWord(int idx) {
		int offset = 0;
		int iSection = 1;
		String word;

		while (iSection < sectionCount) {

			offset += sections[iSection].count;

			if (offset <= idx)
				iSection++;
			else {
				idx = sections[iSection].count - (offset - idx);

				if (cachedSection != iSection) {
					cachedSection = iSection;
					decode(wordBuf, cachedSection);
				}

				word = "NULL";
				try {
					ByteArrayInputStream bis = new ByteArrayInputStream(wordBuf, idx * 8, 8);
					DataInputStream stream = new DataInputStream(bis);
					Span ss = new Span();
					ss.start = DialogUtil.swapBytes(stream.readInt());
					ss.length = DialogUtil.swapBytes(stream.readInt());

					int len = wordBuf[ss.start] & 0xff;
					word = new String(wordBuf, ss.start + 1, len, "UTF-16LE");

					stream.close();
					bis.close();
				} catch (Exception e) {
					e.getMessage();
				}

				return word;
			}
		}

		return "NULL";
	}

	/**
	 * Uses the same section walk as getWord, decoding the target section only when it differs from
	 * cachedSection, and returns null when idx is past the last section.
	 */
	public final String getMeaning(int idx) {
		int offset = 0;
		int iSection = 1;

		while (iSection < sectionCount) {
			offset += sections[iSection].count;

			if (offset <= idx)
				iSection++;
			else {
				idx = sections[iSection].count - (offset - idx);

				if (cachedSection != iSection) {
					cachedSection = iSection;
					decode(wordBuf, cachedSection);
				}
				return readMeaning(idx);
			}
		}
		return null;
	}

	/**
	 * The meaning follows the length byte and the word, so it starts at start + 1 + wordLength and
	 * takes the rest of the span: for a span length of 50 and a 10-byte word, 39 bytes from start
	 * + 11.
	 */
	private String readMeaning(int idx) {
		String meaning;
		try {
			ByteArrayInputStream bis = new ByteArrayInputStream(wordBuf, idx * 8, 8);
			DataInputStream stream = new DataInputStream(bis);
			Span ss = new Span();
			int offset, length;

			ss.start = DialogUtil.swapBytes(stream.readInt());
			ss.length = DialogUtil.swapBytes(stream.readInt());

			offset = wordBuf[ss.start] & 0xff;
			length = ss.length - offset - 1;

			meaning = new String(wordBuf, ss.start + 1 + offset, length, "UTF-16LE");

			stream.close();
			bis.close();
		} catch (Exception e) {
			meaning = null;
			e.getMessage();
		}
		return meaning;
	}

	// Binary search over the section keys, then over the words of the chosen section.
	public final int findIndex(String keystr) {
		// The key search covers 1..lastIndex; mid equals lastIndex only once ll and ul have both
		// reached it, and the loop then stops with the last key's section selected.
		int ll, ul, mid;
		mid = 0;
		ul = lastIndex;
		ll = 1;

		while (ul >= ll) {
			mid = (ll + ul) / 2;
			if (mid == lastIndex)
				break;
			int comp = compareKeys(keystr, readKey(mid));
			if (comp == 0)
				break;
			if (comp < 0)
				ul = mid - 1;
			else
				ll = mid + 1;
		}

		// After a miss ll is one past ul, and these two adjustments leave mid equal to ll, the
		// first position comparing greater than keystr; on a match mid stays on the match.
		if (ll > ul)
			mid++;
		if (mid > ul)
			mid = ul + 1;

		// Setting cachedSection together with the decode keeps getWord and getMeaning from
		// decoding this section again.
		sectionIndex = mid;
		cachedSection = sectionIndex;
		decode(wordBuf, sectionIndex);

		ul = sections[sectionIndex].count - 1;
		ll = 0;
		lastWordIndex = ul;

		while (ul >= ll) {
			mid = (ll + ul) / 2;
			int comp = compareKeys(keystr, readWord(mid));
			if (comp == 0)
				break;

			if (comp < 0)
				ul = mid - 1;
			else
				ll = mid + 1;
		}
		// Example with words a, c, e and keystr d: mid 1 (c) gives ll 2, mid 2 (e) gives ul 1;
		// then mid becomes 3 and is capped to ul + 1 = 2, the position of e.
		if (ll > ul)
			mid++;
		if (mid > ul)
			mid = ul + 1;
		resultIndex = mid;

		// Adds the counts of the sections before the chosen one so the result is global, as
		// getWord and getMeaning expect; an insertion point past the section's last entry
		// therefore maps to the first entry of the next section.
		int offset = 0;
		for (int i = 1; i < sectionIndex; i++) {
			offset += sections[i].count;
		}

		return resultIndex + offset;
	}

}
