/*
 * Shows the dictionary word list and, on a tap, flips to a meaning view for that word and records
 * the lookup in the history database. A ViewFlipper holds the two screens, and the static
 * viewState mirrors which child is shown, so resume and refresh know whether a meaning is on
 * screen. Words and meanings both come from the DictEngine singleton by list index.
 */
package com.quaravex.dictdroid.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ViewFlipper;

import com.quaravex.dictdroid.adapter.WordListAdapter;
import com.quaravex.dictdroid.control.MeanView;
import com.quaravex.dictdroid.enaz.R;
import com.quaravex.dictdroid.engine.DictEngine;
import com.quaravex.dictdroid.setup.HtmlUtil;
import com.quaravex.dictdroid.storage.HistoryDatabase;
import com.quaravex.dictdroid.theme.AppPrefs;
import com.quaravex.dictdroid.theme.HistoryEntry;
import com.quaravex.util.DialogUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class SearchFragment extends BaseFragment{
	/**
	 * 0 while the word list (flipper child 0) is shown, 1 while a meaning (child 1) is shown; it
	 * is static, so every instance shares it.
	 */
	public static int viewState = 0;
	private static String currentWord, currentMeaning;
	WordListAdapter adapter;
	
	public ListView wordList;
	public MeanView meanView;
	public ViewFlipper flipper;
	
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public final void onItemClick(AdapterView adapterView, View view, int index, long id) {
			showWord(index);
		}
	};
	
	@Override public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_search, container, false);
			
			flipper = rootView.findViewById(R.id.viewFlipper);
			wordList = rootView.findViewById(R.id.listWord);
			meanView = rootView.findViewById(R.id.meanView);
			adapter = new WordListAdapter(getActivity(), DictEngine.getInstance());
			wordList.setAdapter(adapter);
			wordList.setOnItemClickListener(itemClickListener);
		}
		return rootView;
	}

	@Override public final void onResume() {
		super.onResume();
		/** Refresh current meaning. */
		refreshMeaning();
	}
	
	public final void showWord(int index) {
		DialogUtil.hideKeyboard(getActivity());
		flipper.setDisplayedChild(1);
		viewState = 1;
		currentWord = DictEngine.getInstance().getWord(index);
		currentMeaning = HtmlUtil.wrapHtml(DictEngine.getInstance().getMeaning(index));
		// Each lookup adds a history entry with the wrapped HTML meaning, the current time in a
		// 12-hour "hh:mm a MMM dd, yyyy" pattern using the default locale, and the current
		// dictionary type.
		HistoryDatabase.addHistory(new HistoryEntry(currentWord, currentMeaning,
				new SimpleDateFormat("hh:mm a MMM dd, yyyy").format(new Date()), AppPrefs.dictType));
		meanView.show(currentWord, currentMeaning);
	}
	
	@Override
	public final void refresh() {
		adapter.notifyDataSetChanged();
		// After the adapter redraws, the view goes back to the word list only if a meaning is
		// open.
		if (viewState != 0) {
			flipper.setDisplayedChild(0);
			viewState = 0;
		}
	}
	
	public final void refreshMeaning() {
		if (viewState == 1) {
			meanView.refresh();
		}
	}
}
