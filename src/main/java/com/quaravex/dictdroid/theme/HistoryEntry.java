package com.quaravex.dictdroid.theme;

/**
 * One looked-up word as the history and favorite tables hold it: the word, its stored meaning,
 * the time it was added and the dictionary type it came from.
 */
public final class HistoryEntry {
    public String word;
    public String mean;
    public String time;
    public int lang;

    /**
     * Every value is stored as given; time stays a string and is never parsed here.
     */
    public HistoryEntry(String word, String mean, String time, int lang) {
        this.word = word;
        this.mean = mean;
        this.time = time;
        this.lang = lang;
    }
}
