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
 * Exposes the engine's word list by index, for the floating list layout.
 */
public final class FloatWordAdapter extends BaseAdapter {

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
    public FloatWordAdapter(Context context, DictEngine engine) {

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
        // The engine's word count decides how many rows the list shows; each position from 0 up to
        // that value minus one is passed to getWord.
        return engine.wordCount;
    }

    /**
     * Returns the position as the data item.
     *
     * @return position
     */
    public final Object getItem(int position) {
        // Items are plain indices; the text is looked up from the engine when the row is drawn.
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
        FloatWordViewHolder floatWordViewHolder;
        // A recycled row already carries its holder in its tag, so inflating and lookups happen
        // only for new rows.
        if (convertView == null) {
            /*
             * Inflate the layout and get pointers to the objects in the layout.
             */
            view = inflater.inflate(R.layout.float_word_list_item, null);
            floatWordViewHolder = new FloatWordViewHolder();
            floatWordViewHolder.wordView = view.findViewById(R.id.word);
            view.setTag(floatWordViewHolder);
        } else {
            view = convertView;
            /*
             * Reuse the pointers to the objects in the layout.
             */
            floatWordViewHolder = (FloatWordViewHolder) view.getTag();
        }
        /*
         * Fill the view.
         */
        floatWordViewHolder.wordView.setText(engine.getWord(position));
        return view;
    }

    static final class FloatWordViewHolder {
        TextView wordView;
    }
}
