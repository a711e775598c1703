/*
 * The main screen: a toolbar naming the open dictionary, a four-page ViewPager with icon tabs, and
 * a search box that drives the Search page. Each edit in the box brings page 0 forward and scrolls
 * its word list to the index DictEngine finds, and Done opens that word only on a case-insensitive
 * exact match. Switching dictionaries flushes History and Favorites, flips AppPrefs.azenOrder,
 * reruns DictionarySetup.initialize, then refreshes every page and the title. State is shared
 * through AppPrefs static fields, SearchFragment.viewState and the DictEngine and HistoryDatabase
 * singletons.
 */
package com.quaravex.dictdroid.enaz;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.quaravex.dictdroid.activity.AboutActivity;
import com.quaravex.dictdroid.activity.BaseAppCompatActivity;
import com.quaravex.dictdroid.activity.SettingsActivity;
import com.quaravex.dictdroid.adapter.TabPagerAdapter;
import com.quaravex.dictdroid.engine.DictEngine;
import com.quaravex.dictdroid.fragment.BaseFragment;
import com.quaravex.dictdroid.fragment.SearchFragment;
import com.quaravex.dictdroid.setup.DictionarySetup;
import com.quaravex.dictdroid.storage.HistoryDatabase;
import com.quaravex.dictdroid.theme.AppPrefs;

public class MainActivity extends BaseAppCompatActivity {

    /**
     * Same order as the pages of TabPagerAdapter.
     */
    private static final int[] TAB_ICONS = {
            R.drawable.ic_tab_search,
            R.drawable.ic_tab_history,
            R.drawable.ic_tab_favorite,
            R.drawable.ic_tab_translate
    };

    /**
     * Kept as a field because updateTitle sets its logo after each dictionary switch.
     */
    Toolbar toolbar;
    EditText searchBox;
    ViewPager viewPager;
    TabPagerAdapter pagerAdapter;

    /**
     * Fires after every change to the box, including text set by code.
     */
    TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public final void afterTextChanged(Editable s) {
            SearchFragment fragment = getSearchFragment();
            // The list is null until the Search page has built its view, so until then typing
            // neither changes the page nor scrolls.
            if (fragment.wordList == null) {
                return;
            }
            viewPager.setCurrentItem(0);
            // Typing goes back from a shown meaning to the word list.
            if (SearchFragment.viewState != 0) {
                fragment.refresh();
            }
            String text = s.toString().trim();
            // An empty or all-space box jumps to index 0, the top of the list. Otherwise
            // findIndex's result is used unchanged as the list position.
            int index = text.isEmpty() ? 0 : DictEngine.getInstance().findIndex(text);
            fragment.wordList.setSelection(index);
        }
    };

    /**
     * Returns false for any action other than Done, so the editor's own handling runs. For Done it
     * returns true even when no word opens, which skips the default Done handling.
     */
    TextView.OnEditorActionListener searchActionListener = new TextView.OnEditorActionListener() {
        @Override
        public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId != EditorInfo.IME_ACTION_DONE) {
                return false;
            }
            String text = v.getText().toString().trim();
            SearchFragment fragment = getSearchFragment();
            if (!text.isEmpty() && fragment.wordList != null) {
                int index = DictEngine.getInstance().findIndex(text);
                // Done opens the word only on an exact match, case aside.
                if (DictEngine.getInstance().getWord(index).equalsIgnoreCase(text)) {
                    fragment.showWord(index);
                }
            }
            return true;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar must already be the support action bar, because updateTitle calls
        // getSupportActionBar.
        updateTitle();

        viewPager = findViewById(R.id.viewPager);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public final void onPageSelected(int position) {
                // History and Favorites show the entries added since they were last drawn.
                if (position == 1 || position == 2) {
                    ((BaseFragment) pagerAdapter.getItem(position)).refresh();
                }
            }
        });
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        // setupWithViewPager makes one tab per adapter page, so icons can only be set after it
        // runs. The adapter needs at least as many pages as TAB_ICONS has icons, or getTabAt
        // returns null.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < TAB_ICONS.length; i++) {
            tabLayout.getTabAt(i).setIcon(TAB_ICONS[i]);
        }

        searchBox = findViewById(R.id.searchBox);
        // The listeners are attached last because both use viewPager and pagerAdapter, which are
        // set above.
        searchBox.addTextChangedListener(searchWatcher);
        searchBox.setOnEditorActionListener(searchActionListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pending entries are written each time this screen leaves the foreground, for example
        // when Settings or About opens over it.
        HistoryDatabase.getInstance().flushHistory();
        HistoryDatabase.getInstance().flushFavorites();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_switch_dict:
                // This direction's lists are written before initialize opens the other's file.
                HistoryDatabase.getInstance().flushHistory();
                HistoryDatabase.getInstance().flushFavorites();
                // Saved first: initialize reloads the preferences before it opens the dictionary.
                AppPrefs.setAzenOrder(this, !AppPrefs.azenOrder);
                DictionarySetup.initialize(this);
                // Every page is refreshed after initialize, so none keeps showing data from the
                // previous direction.
                for (int i = 0; i < pagerAdapter.getCount(); i++) {
                    ((BaseFragment) pagerAdapter.getItem(i)).refresh();
                }
                // The title and flag are read from AppPrefs after initialize has run.
                updateTitle();
                return true;
            case R.id.action_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                return true;
            case R.id.action_about:
                startActivity(new Intent(this, AboutActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    final SearchFragment getSearchFragment() {
        // Page 0 is the Search page, matching the first icon in TAB_ICONS.
        return (SearchFragment) pagerAdapter.getItem(0);
    }

    /**
     * The toolbar names the open dictionary and shows its source language's flag.
     */
    final void updateTitle() {
        getSupportActionBar().setTitle(AppPrefs.dictionaryName);
        // Zero means there is no flag, and the logo is then left as it was.
        if (AppPrefs.flagResId != 0) {
            toolbar.setLogo(AppPrefs.flagResId);
        }
    }
}
