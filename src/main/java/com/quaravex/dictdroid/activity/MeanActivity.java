/*
 * Shows the meaning of a word in a full-screen view. The toolbar title comes from
 * AppPrefs.selectedWord and the MeanView content from AppPrefs.selectedMeaning, so both static
 * fields must be set before this activity starts. The close icon in the toolbar calls
 * onBackPressed, so it acts like the back key.
 */
package com.quaravex.dictdroid.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.quaravex.dictdroid.control.MeanView;
import com.quaravex.dictdroid.enaz.R;
import com.quaravex.dictdroid.theme.AppPrefs;

public class MeanActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mean);
        // toolbar
        final Toolbar toolbar = findViewById(R.id.sub_toolbar);
        // If the layout has no toolbar, no action bar is set and the title and close icon are
        // skipped.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle(AppPrefs.selectedWord);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_close);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    onBackPressed();
                }
            });
        }
        /*
         * Get the mean view.
         */
        final MeanView meanView = findViewById(R.id.meanView);
        /*
         * Show the meaning.
         */
        meanView.setMeaning(AppPrefs.selectedMeaning);
    }
}
