/*
 * Offset and size locate one section's compressed bytes in the asset; count is its entry count.
 */
package com.quaravex.dictdroid.engine;

public final class Section {
    public int	offset;
    public int	size;
    public int	count;
}
