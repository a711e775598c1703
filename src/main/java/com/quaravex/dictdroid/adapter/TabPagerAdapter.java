/*
 * Supplies the four main tabs to a pager. Search, history, favorites and translate fragments are
 * created once in the constructor, and position i returns the fragment at index i. The page count
 * comes from the length of tabIcons, so the icon array and the fragment list must keep the same
 * length and order. getPageTitle returns null, so the pages have no titles.
 */
package com.quaravex.dictdroid.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quaravex.dictdroid.enaz.R;
import com.quaravex.dictdroid.fragment.FavoriteFragment;
import com.quaravex.dictdroid.fragment.HistoryFragment;
import com.quaravex.dictdroid.fragment.SearchFragment;
import com.quaravex.dictdroid.fragment.TranslateFragment;

import java.util.ArrayList;
import java.util.List;

public final class TabPagerAdapter extends FragmentPagerAdapter {
    /**
     * Only the length of this array is read in this class. Each icon's index matches the fragment
     * added at the same index in the constructor.
     */
    private int[] tabIcons = {
            R.drawable.ic_tab_search,
            R.drawable.ic_tab_history,
            R.drawable.ic_tab_favorite,
            R.drawable.ic_tab_translate
    };
    private final List<Fragment> fragments = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments.add(new SearchFragment());
        fragments.add(new HistoryFragment());
        fragments.add(new FavoriteFragment());
        fragments.add(new TranslateFragment());
    }

    @Override
    public final Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public final int getCount() {
        return tabIcons.length;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return null;
    }
}
