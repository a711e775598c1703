/*
 * Shows the About screen: an optional back-arrow toolbar, the app name, and a "Version " line
 * built from AppPrefs.versionName.
 */
package com.quaravex.dictdroid.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.quaravex.dictdroid.enaz.R;
import com.quaravex.dictdroid.theme.AppPrefs;

public class AboutActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // top toolbar
        final Toolbar toolbar = findViewById(R.id.sub_toolbar);
        // The toolbar is set up only when the layout holds sub_toolbar. Without it the screen gets
        // no action bar title and no back arrow.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // getSupportActionBar is non-null here because setSupportActionBar has just installed
            // the toolbar.
            getSupportActionBar().setTitle(R.string.title_about);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // The arrow leaves the screen the same way the system Back button does.
                    onBackPressed();
                }
            });
        }
        TextView appName = findViewById(R.id.tv_app_name);
        appName.setText(R.string.app_name);
        TextView version = findViewById(R.id.tv_version);
        // versionName is read once, at creation. With "1.0" the line reads "Version 1.0", and with
        // the default empty string it reads just "Version ".
        version.setText(String.format("Version %s", AppPrefs.versionName));
    }
}
