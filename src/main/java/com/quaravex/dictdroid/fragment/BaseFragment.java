package com.quaravex.dictdroid.fragment;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Base for the app's tab fragments, each refreshed through refresh() and reusing one inflated root
 * view.
 */
public class BaseFragment extends Fragment{
	//The rootView is inflated once and reused by the subclasses
	protected View rootView;
	
	/** Refreshes the content of this fragment. */
	public void refresh(){
		// subclasses implement this for refreshing their data
	}
}
