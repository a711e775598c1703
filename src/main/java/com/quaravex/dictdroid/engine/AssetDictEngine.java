/*
 * Opens a dictionary file from the app's assets and serves as the concrete DictEngine that reads
 * it. open reads a header of five ints and a reserved block, then one offset/size/count record per
 * section. It publishes the dictionary type and info values to AppPrefs and picks the
 * Transliterator used for all comparisons from the type. It then decodes section 0 into keyBuf and
 * section 1 into wordBuf; later lookups in DictEngine call decode to bring another section into
 * wordBuf. The single stream field is shared by open and decode, so decode can only read after
 * open has set it.
 */
package com.quaravex.dictdroid.engine;

import android.content.res.AssetManager;

import com.quaravex.dictdroid.MainApplication;
import com.quaravex.dictdroid.collation.AlbanianPhonetics;
import com.quaravex.dictdroid.collation.ArabicPhonetics;
import com.quaravex.dictdroid.collation.ArabicTransliterator;
import com.quaravex.dictdroid.collation.ArmenianTransliterator;
import com.quaravex.dictdroid.collation.AzerbaijaniTransliterator;
import com.quaravex.dictdroid.collation.BalticLatinEncoder;
import com.quaravex.dictdroid.collation.CharDifferenceEncoder;
import com.quaravex.dictdroid.collation.CroatianTransliterator;
import com.quaravex.dictdroid.collation.CyrillicCollator;
import com.quaravex.dictdroid.collation.CyrillicTransliterator;
import com.quaravex.dictdroid.collation.CyrillicWeights;
import com.quaravex.dictdroid.collation.CzechCollator;
import com.quaravex.dictdroid.collation.CzechPhonetic;
import com.quaravex.dictdroid.collation.DanishPhonetic;
import com.quaravex.dictdroid.collation.DictType28Collator;
import com.quaravex.dictdroid.collation.DutchPhonetic;
import com.quaravex.dictdroid.collation.EstonianPhonetic;
import com.quaravex.dictdroid.collation.FrenchPhonetic;
import com.quaravex.dictdroid.collation.FrenchPhonetic2;
import com.quaravex.dictdroid.collation.GermanPhonetic;
import com.quaravex.dictdroid.collation.GreekCollator;
import com.quaravex.dictdroid.collation.HebrewCollator;
import com.quaravex.dictdroid.collation.HebrewTransliterator;
import com.quaravex.dictdroid.collation.HungarianCollator;
import com.quaravex.dictdroid.collation.LatinCollator;
import com.quaravex.dictdroid.collation.NordicPhonetics;
import com.quaravex.dictdroid.collation.PolishPhonetics;
import com.quaravex.dictdroid.collation.PortugueseCollator;
import com.quaravex.dictdroid.collation.RomanianCollator;
import com.quaravex.dictdroid.collation.RomanianLatinEncoder;
import com.quaravex.dictdroid.collation.RussianCollator;
import com.quaravex.dictdroid.collation.SerbianCollator;
import com.quaravex.dictdroid.collation.SlavicLatinWeights;
import com.quaravex.dictdroid.collation.SpanishLatinWeights;
import com.quaravex.dictdroid.collation.SpanishPhonetic;
import com.quaravex.dictdroid.collation.SwedishLatinWeights;
import com.quaravex.dictdroid.collation.SwedishPhonetic;
import com.quaravex.dictdroid.collation.TurkishLatinWeights;
import com.quaravex.dictdroid.collation.VietnameseTransliterator;
import com.quaravex.dictdroid.collation.WesternLatinEncoder;
import com.quaravex.dictdroid.theme.AppPrefs;
import com.quaravex.util.DialogUtil;

import java.io.DataInputStream;

public final class AssetDictEngine extends DictEngine {

	/**
	 * Random-access stream over the open asset; replaced on each open and repositioned by every
	 * decode.
	 */
	DataInputStream stream;

	public AssetDictEngine() {
		stream = null;
	}

	/**
	 * Creates the engine on first call and stores it in DictEngine.instance, so
	 * DictEngine.getInstance returns the same object afterwards. The constructor only clears the
	 * stream, so no file is read until open is called.
	 */
	public static DictEngine getOrCreateInstance() {
		if (null == instance) {
			try {
				if (null == instance) {
					instance = new AssetDictEngine();
				}
			} catch (Exception e) {
				e.getMessage();
			}
		}

		return instance;
	}

	/**
	 * Closes the stream from a previous open first, so switching dictionaries does not leave the
	 * old asset open. Every exception is caught here, so an unreadable or short file leaves the
	 * engine in whatever state it had reached.
	 */
	@Override
	public final void open(String fname) {
		try {
			if (null != stream) {
				stream.close();
				stream = null;
			}

			AssetManager mngr = MainApplication.getAppContext().getAssets();

			stream = new DataInputStream(mngr.open(fname, AssetManager.ACCESS_RANDOM));

			DictHeader header = new DictHeader();
			stream.reset();
			// Each int is read big-endian by DataInputStream and then passed through
			// DialogUtil.swapBytes; every int in the section table and in DictEngine's span
			// records is read the same way.
			header.wordCount = DialogUtil.swapBytes(stream.readInt());
			header.sectionCount = DialogUtil.swapBytes(stream.readInt());
			header.dictType = DialogUtil.swapBytes(stream.readInt());
			header.dictInfo = DialogUtil.swapBytes(stream.readInt());
			header.dictExtraInfo = DialogUtil.swapBytes(stream.readInt());

			// dictType stays on the engine for comparator selection and is also copied, with the
			// two info values, into AppPrefs, where HistoryDatabase.addFavorite tags new favorites
			// with it.
			dictType = header.dictType;
			AppPrefs.dictType = dictType;
			AppPrefs.dictInfo = header.dictInfo;
			AppPrefs.dictExtraInfo = header.dictExtraInfo;

			// Consumes the 44 reserved header bytes so that the section table that follows is read
			// from the right position.
			stream.read(header.reserved, 0, 44);

			wordCount = header.wordCount;
			sectionCount = header.sectionCount;
			sections = new Section[sectionCount];

			// Each section record is three ints (offset, size, count), 12 bytes, in file order.
			// Section 0 is decoded into keyBuf as the key list; sections 1 onward hold word
			// entries, which is why DictEngine's index walks start at section 1.
			for (int i = 0; i < sectionCount; i++) {
				sections[i] = new Section();

				sections[i].offset = DialogUtil.swapBytes(stream.readInt());
				sections[i].size = DialogUtil.swapBytes(stream.readInt());
				sections[i].count = DialogUtil.swapBytes(stream.readInt());
			}

			resultIndex = 0;
			sectionIndex = 1;
			// Select the comparator as per DictType
			switch (dictType) {
			case 1:
				comparator = new AlbanianPhonetics();
				break;
			case 2:
				comparator = new ArabicTransliterator();
				break;
			case 3:
				comparator = new ArmenianTransliterator();
				break;
			case 4:
				comparator = new AzerbaijaniTransliterator();
				break;
			case 7:
				comparator = new CyrillicTransliterator();
				break;
			case 10:
				comparator = new CroatianTransliterator();
				break;
			case 11:
				comparator = new CzechPhonetic();
				break;
			case 12:
				comparator = new DanishPhonetic();
				break;
			case 13:
				comparator = new DutchPhonetic();
				break;
			case 14:
				comparator = new FrenchPhonetic();
				break;
			case 15:
				comparator = new EstonianPhonetic();
				break;
			case 16:
				comparator = new SpanishPhonetic();
				break;
			case 17:
				comparator = new SwedishPhonetic();
				break;
			case 18:
				comparator = new FrenchPhonetic2();
				break;
			case 21:
				comparator = new GermanPhonetic();
				break;
			case 22:
				comparator = new GreekCollator();
				break;
			case 24:
				comparator = new HebrewCollator();
				break;
			case 26:
				comparator = new HungarianCollator();
				break;
			case 28:
				comparator = new DictType28Collator();
				break;
			case 30:
				comparator = new WesternLatinEncoder();
				break;
			case 32:
				comparator = new CharDifferenceEncoder();
				break;
			case 33:
				comparator = new RomanianLatinEncoder();
				break;
			case 34:
				comparator = new BalticLatinEncoder();
				break;
			case 35:
				comparator = new LatinCollator();
				break;
			case 39:
				comparator = new NordicPhonetics();
				break;
			case 40:
				comparator = new ArabicPhonetics();
				break;
			case 41:
				comparator = new PolishPhonetics();
				break;
			case 42:
				comparator = new PortugueseCollator();
				break;
			case 43:
				comparator = new RomanianCollator();
				break;
			case 44:
				comparator = new RussianCollator();
				break;
			case 45:
				comparator = new SerbianCollator();
				break;
			case 46:
				comparator = new CzechCollator();
				break;
			case 47:
				comparator = new SlavicLatinWeights();
				break;
			case 48:
				comparator = new SpanishLatinWeights();
				break;
			case 50:
				comparator = new SwedishLatinWeights();
				break;
			case 52:
				comparator = new TurkishLatinWeights();
				break;
			case 53:
				comparator = new CyrillicWeights();
				break;
			case 55:
				comparator = new VietnameseTransliterator();
				break;
			case 57:
				comparator = new HebrewTransliterator();
				break;
			case 58:
				comparator = new CyrillicCollator();
				break;
			// Any type without its own case, including the numbers skipped between the cases,
			// falls back to FrenchPhonetic, the same class used for type 14.
			default:
				comparator = new FrenchPhonetic();
				break;
			}
			// lastIndex bounds the key search in findIndex by the entry count of section 0.
			// cachedSection is set to 1 before the decodes because wordBuf is filled from section
			// 1 next, and getWord, getMeaning and findIndex rely on cachedSection naming the
			// section currently held in wordBuf.
			lastIndex = sections[0].count;
			cachedSection = 1;
			decode(keyBuf, 0);
			decode(wordBuf, 1);

		} catch (Exception e) {
			e.getMessage();
		}
	}

	/**
	 * Reads section idx's compressed bytes into a fresh array and expands them into buffer through
	 * the native DecoderLzma, giving 120000 as the output capacity, the size of keyBuf and
	 * wordBuf. Callers that decode into wordBuf must also set cachedSection to idx.
	 */
	@Override
	final void decode(byte[] buffer, int idx) {
		try {
			int off = sections[idx].offset;
			int len = sections[idx].size;
			byte[] pCompBuf = new byte[len];

			// Reset before skip makes the offset count from the stream's reset point rather than
			// from wherever the previous read stopped.
			stream.reset();
			stream.skip(off);
			stream.read(pCompBuf, 0, len);
			DecoderLzma(pCompBuf, len, buffer, 120000);
		} catch (Exception x) {
			x.getMessage();
		}
	}
}
