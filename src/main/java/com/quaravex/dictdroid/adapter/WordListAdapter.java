package com.quaravex.dictdroid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quaravex.dictdroid.enaz.R;
import com.quaravex.dictdroid.engine.DictEngine;

/**
 * Same as the floating adapter but inflates the main word-list row layout.
 */
public final class WordListAdapter extends BaseAdapter {

    /**
     * The LayoutInflate object used to inflate the view layout for each word
     * list item.
     */
    private LayoutInflater inflater;
    /**
     * The DictEngine instance to get the words from.
     */
    private DictEngine engine = null;

    /**
     * Constructor.
     */
    public WordListAdapter(Context context, DictEngine engine) {

        /**
         * Get the layout inflater.
         */
        inflater = LayoutInflater.from(context);
        this.engine = engine;
    }

    /**
     * Returns the count of the list items.
     *
     * @return the item count
     */
    public final int getCount() {
        // The row count is the engine's word count; getView asks the engine for each index below it.
        return engine.wordCount;
    }

    /**
     * Returns the position as the data item.
     *
     * @return position
     */
    public final Object getItem(int position) {
        return position;
    }

    /**
     * Returns the data item id.
     *
     * @return id
     */
    public final long getItemId(int position) {
        return position;
    }

    /**
     * Returns the view for a data item in the list.
     *
     * @return view
     */
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        WordListViewHolder wordListViewHolder;
        // New rows get a holder stored in their tag; reused rows fetch it back so findViewById
        // runs once per row view.
        if (convertView == null) {
            /*
             * Inflate the layout and get pointers to the objects in the layout.
             */
            view = inflater.inflate(R.layout.dictdroid_word_list_item, null);
            wordListViewHolder = new WordListViewHolder();
            wordListViewHolder.wordView = view.findViewById(R.id.word);
            view.setTag(wordListViewHolder);
        } else {
            view = convertView;
            /*
             * Reuse the pointers to the objects in the layout.
             */
            wordListViewHolder = (WordListViewHolder) view.getTag();
        }
        /*
         * Fill the view.
         */
        wordListViewHolder.wordView.setText(engine.getWord(position));
        return view;
    }

    static final class WordListViewHolder {
        TextView wordView;
    }
}
