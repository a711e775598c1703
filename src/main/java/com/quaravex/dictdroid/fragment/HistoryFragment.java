/*
 * Lists previously looked-up words from AppPrefs.historyList, opens a word's meaning on a tap, and
 * removes a long-press selection once a confirmation dialog is answered yes. The adapter is built
 * over that same shared list, which the tap handler and select-all also index by position. A
 * static lastCount keeps the size last drawn. Visibility and resume redraw only on a size change,
 * while refresh redraws every time. The list view is set up only when onCreateView first runs.
 */
package com.quaravex.dictdroid.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.quaravex.dictdroid.activity.MeanActivity;
import com.quaravex.dictdroid.adapter.WordHistoryAdapter;
import com.quaravex.dictdroid.enaz.R;
import com.quaravex.dictdroid.theme.AppPrefs;
import com.quaravex.dictdroid.theme.HistoryEntry;

public final class HistoryFragment extends BaseFragment{
	/**
	 * Shared by every HistoryFragment; holds the history size at the last redraw, e.g. 8, so a
	 * later size of 9 triggers a redraw.
	 */
	private static int lastCount;
	
	WordHistoryAdapter adapter;
	ListView listView;
	
	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public final void onItemClick(final AdapterView<?> adapter, final View view, final	int position, final long id) {
			final HistoryFragment fragment = HistoryFragment.this;
			// Position indexes AppPrefs.historyList directly, so the adapter must show that list in
			// the same order.
			HistoryEntry currentHistory = AppPrefs.historyList.get(position);
			// The meaning screen reads the selection from these static fields rather than from the
			// intent, so they are filled before it starts.
			AppPrefs.selectedWord = currentHistory.word;
			AppPrefs.selectedMeaning = currentHistory.mean;
			final Intent intent = new Intent(fragment.getActivity(), MeanActivity.class);
			fragment.startActivity(intent);
		}
	};

	AbsListView.MultiChoiceModeListener choiceListener = new AbsListView.MultiChoiceModeListener() {
		@Override
		public final void onItemCheckedStateChanged(final ActionMode mode,
			final int position, final long id, final boolean checked) {
			// The title counts checked rows as the list view reports them.
			mode.setTitle(listView.getCheckedItemCount() + "  selected");
			adapter.toggleChecked(position);
		}

		@Override
		public final boolean onCreateActionMode(final ActionMode mode, final Menu menu) {
			final MenuInflater inflater = mode.getMenuInflater();
			inflater.inflate(R.menu.menu_del_item, menu);
			return true;
		}

		@Override
		public final void onDestroyActionMode(final ActionMode mode) {
			// A selection that ends without a deletion is dropped with the list's own.
			adapter.clearChecked();
		}

		@Override
		public final boolean onPrepareActionMode(final ActionMode mode, final Menu menu) {
			// False means the action menu needs no update.
			return false;
		}

		@Override
		public final boolean onActionItemClicked(final ActionMode mode, final MenuItem item) {
			switch (item.getItemId()) {
			case R.id.delete:
				HistoryFragment fragment = HistoryFragment.this;
				// Non-cancelable: back and outside touches are ignored, and only yes removes
				// entries; no leaves the selection and the action mode as they were.
				AlertDialog dialog = new AlertDialog.Builder(fragment.getActivity(), R.style.AlertDialogInfoStyle)
					.setIcon(R.drawable.ic_alert_info)
					.setTitle(R.string.delete_history)
					.setMessage(R.string.alert_dialog_delete_confirm)
					.setPositiveButton(R.string.alert_dialog_yes, new DialogInterface.OnClickListener() {
						public final void onClick(final DialogInterface dialog, final int which) {
							HistoryEntry history;
							SparseBooleanArray checked = adapter.checkedItems;
							// Iterates from the largest marked position to the smallest so earlier
							// positions stay valid while entries are removed: marks at 0, 2 and 4
							// are removed as 4, 2, 0. Unset keys are passed over.
							for (int i = checked.size() - 1; i >= 0; --i) {
								if (checked.valueAt(i)) {
									history = (HistoryEntry) adapter.getItem(checked.keyAt(i));
									adapter.removeItem(history);
								}
							}
							// Ending the mode calls onDestroyActionMode, so entries are taken out
							// first, while the marks still exist.
							mode.finish();
							checked.clear();
						}
					})
					.setNegativeButton(R.string.alert_dialog_no, new DialogInterface.OnClickListener() {
						public final void onClick(final DialogInterface dialog, final int whichButton) {
							onDeleteCancelled();
						}
					})
					.setCancelable(false).create();
				dialog.show();
				break;
			case R.id.selectAll:
				fragment = HistoryFragment.this;
				// Every history row is checked after the adapter's marks are cleared, and the
				// title is set straight from the count, e.g. "20  selected".
				int count = AppPrefs.historyList.size();
				adapter.clearChecked();
				for (int i = 0; i < count; ++i) {
					fragment.listView.setItemChecked(i, true);
				}
				mode.setTitle(count + "  selected");
				break;
			default:
				return false;
			}
			return true;
		}
	};

	
	@Override public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {
			//inflate the layout of the fragment
			rootView = inflater.inflate(R.layout.fragment_history, container, false);
			lastCount = AppPrefs.historyList.size();
			
			listView = rootView.findViewById(R.id.listHistory);
			adapter = new WordHistoryAdapter(getActivity(), R.layout.fragment_history, AppPrefs.historyList);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(itemClickListener);
			listView.setMultiChoiceModeListener(choiceListener);
		}
		return rootView;
	}
	
	@Override
	public final void setUserVisibleHint(final boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// The pager may mark the fragment visible before its view, and so the adapter, exists.
		if (isVisibleToUser) {
			int count = AppPrefs.historyList.size();
			if (lastCount != count) {
				lastCount = count;
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			}
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		int count = AppPrefs.historyList.size();
		if (lastCount != count) {
			lastCount = count;
			adapter.notifyDataSetChanged();
		}
	}

	public static void onDeleteCancelled() {
		/** Nothing to do when the deletion is cancelled. */
	}
	
	@Override
	public final void refresh() {
		// Unlike the visibility and resume checks, this redraws whatever the size is, after
		// recording it.
		lastCount = AppPrefs.historyList.size();
		adapter.notifyDataSetChanged();
	}
}
