/*
 * Binds a list of HistoryEntry items to rows that show the word, an optional time and the flag
 * from AppPrefs.flagResId. The adapter keeps the caller's list, so remove and removeItem change
 * that list and report it to HistoryDatabase.listChanged. Checked rows are tracked by position,
 * and toggleChecked and clearChecked refresh the list after each change.
 */
package com.quaravex.dictdroid.adapter;

import android.app.Activity;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaravex.dictdroid.enaz.R;
import com.quaravex.dictdroid.storage.HistoryDatabase;
import com.quaravex.dictdroid.theme.AppPrefs;
import com.quaravex.dictdroid.theme.HistoryEntry;

import java.util.ArrayList;

public final class WordHistoryAdapter extends ArrayAdapter {

    private ArrayList<HistoryEntry> items;
    public Activity activity;
    public LayoutInflater inflater;
    /**
     * Holds only true entries: toggleChecked deletes a key instead of storing false, so a missing
     * position reads as unchecked. removeItem leaves these positions as they are.
     */
    public SparseBooleanArray checkedItems;

    public WordHistoryAdapter(Activity activity, int textViewResourceId, ArrayList<HistoryEntry> objects) {
        super(activity, textViewResourceId, objects);
        items = objects;
        checkedItems = new SparseBooleanArray();
        this.activity = activity;
        inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            v = inflater.inflate(R.layout.hf_list_item, null);
        }
        final HistoryEntry entry = items.get(position);
        // For a null entry the row is returned as it was inflated or recycled, without updating
        // the word, time or flag.
        if (entry != null) {
            TextView searchWord = v.findViewById(R.id.word);
            searchWord.setText(entry.word);
            final TextView dateText = v.findViewById(R.id.time);
            final String dateStr = entry.time;
            // A recycled row may have had its date hidden, so a row with a date shows it again.
            if (dateStr != null && !dateStr.isEmpty()) {
                dateText.setText(dateStr);
                dateText.setVisibility(View.VISIBLE);
            } else {
                dateText.setVisibility(View.GONE);
            }
            ImageView flag = v.findViewById(R.id.flag);
            flag.setImageResource(AppPrefs.flagResId);
        }
        return v;
    }

    @Override
    public final void remove(Object object) {
        // Routes removal through removeItem so the database sees the change. An object that is not
        // a HistoryEntry throws ClassCastException.
        removeItem((HistoryEntry) object);
    }

    public final void removeItem(HistoryEntry item) {
        // listChanged is called only when the item was found in the list, while
        // notifyDataSetChanged runs either way.
        if (items.remove(item))
            HistoryDatabase.listChanged(items);
        notifyDataSetChanged();
    }

    public final void toggleChecked(int position) {
        if (checkedItems.get(position)) {
            checkedItems.delete(position);
        } else {
            checkedItems.put(position, true);
        }
        notifyDataSetChanged();
    }

    public final void clearChecked() {
        checkedItems = new SparseBooleanArray();
        notifyDataSetChanged();
    }
}
