package com.quaravex.dictdroid.engine;

/**
 * The 64-byte header at the start of a dictionary asset: five little-endian ints, then reserved
 * bytes.
 */
public final class DictHeader {
    public int	wordCount;
    public int	sectionCount;
    public int	dictType;
    public int	dictInfo;
    public int	dictExtraInfo;
    public byte[]	reserved = new byte[44];
}
