/*
 * Lists the saved favorites, opens an entry's meaning on a tap, and deletes a long-press selection
 * after a yes/no dialog. The adapter wraps AppPrefs.favoriteList, so the tap handler and
 * select-all index that same shared list by position. The static lastCount holds the list size
 * last drawn. Becoming visible or resuming redraws only when the size has changed, while refresh
 * always redraws. Views and listeners are wired on the first onCreateView only.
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

public final class FavoriteFragment extends BaseFragment {
	/**
	 * Size of AppPrefs.favoriteList when the adapter was last redrawn; it is static, so every
	 * instance shares it. A change such as 5 to 6 entries triggers notifyDataSetChanged.
	 */
	private static int lastCount;
	
	WordHistoryAdapter adapter;
	ListView listView;
	
	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		public final void onItemClick(final AdapterView<?> adapter, final View view, final	int position, final long id) {
			final FavoriteFragment fragment = FavoriteFragment.this;
			// Position indexes AppPrefs.favoriteList directly, which assumes the adapter shows that
			// same list in the same order.
			HistoryEntry currentFav = AppPrefs.favoriteList.get(position);
			// MeanActivity gets no intent extras; the chosen word and meaning reach it through
			// these static AppPrefs fields, which are set before startActivity.
			AppPrefs.selectedWord = currentFav.word;
			AppPrefs.selectedMeaning = currentFav.mean;
			Intent intent = new Intent(fragment.getActivity(), MeanActivity.class);
			fragment.startActivity(intent);
		}
	};

	AbsListView.MultiChoiceModeListener choiceListener = new AbsListView.MultiChoiceModeListener() {
		@Override
		public final void onItemCheckedStateChanged(final ActionMode mode,
							final int position, final long id, final boolean checked) {
			// Shows the list view's own checked count, e.g. "3  selected".
			mode.setTitle(listView.getCheckedItemCount() + "  selected");
			adapter.toggleChecked(position);
		}

		@Override
		public final boolean onCreateActionMode(final ActionMode mode, final Menu menu) {
			MenuInflater inflater = mode.getMenuInflater();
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
			return false;
		}

		@Override
		public final boolean onActionItemClicked(final ActionMode mode,	final MenuItem item) {
			switch (item.getItemId()) {
			case R.id.delete:
				FavoriteFragment fragment = FavoriteFragment.this;
				// The dialog cannot be dismissed by back or an outside touch, so the user must
				// pick yes or no; after no, nothing is removed and the action mode stays open.
				AlertDialog dialog = new AlertDialog.Builder(fragment.getActivity(), R.style.AlertDialogInfoStyle)
						.setIcon(R.drawable.ic_alert_info)
						.setTitle(R.string.delete_favorite)
						.setMessage(R.string.alert_dialog_delete_confirm)
						.setPositiveButton(R.string.alert_dialog_yes, new DialogInterface.OnClickListener() {
							public final void onClick(final DialogInterface dialog, final int which) {
								HistoryEntry entry;
								SparseBooleanArray checked = adapter.checkedItems;
								// Runs from the highest marked position down, so a removal never
								// shifts a position still to be read: with 1 and 3 marked, the
								// entry at 3 goes first, then the one at 1. Keys whose value is
								// false are skipped.
								for (int i = checked.size() - 1; i >= 0; --i) {
									if (checked.valueAt(i)) {
										entry = (HistoryEntry) adapter.getItem(checked.keyAt(i));
										adapter.removeItem(entry);
									}
								}
								// Finishing the mode triggers onDestroyActionMode, so the marks
								// are read before the selection is torn down.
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
				fragment = FavoriteFragment.this;
				// Select-all takes the full favorites count, clears the adapter's marks and checks
				// positions 0 to count-1; with 12 favorites the title reads "12  selected".
				int count = AppPrefs.favoriteList.size();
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
			rootView = inflater.inflate(R.layout.fragment_favorite, container, false);
			
			lastCount = AppPrefs.favoriteList.size();
			listView = rootView.findViewById(R.id.listFavorite);
			adapter = new WordHistoryAdapter(getActivity(), R.layout.fragment_favorite, AppPrefs.favoriteList);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(itemClickListener);
			listView.setMultiChoiceModeListener(choiceListener);
		}
		return rootView;
	}
	
	@Override public final void setUserVisibleHint(final boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			int count = AppPrefs.favoriteList.size();
			// Visibility can be reported before onCreateView has made the adapter, so the size is
			// recorded even when nothing can be redrawn yet.
			if (lastCount != count) {
				lastCount = count;
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			}
		}
	}
	
	@Override public final void onResume() {
		super.onResume();
		int count = AppPrefs.favoriteList.size();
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
		lastCount = AppPrefs.favoriteList.size();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}
}
