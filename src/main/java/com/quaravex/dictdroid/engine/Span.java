/*
 * Start and length of one entry, as read from an 8-byte buffer record.
 */
package com.quaravex.dictdroid.engine;

public final class Span {
    public int	start;
    public int	length;
}
