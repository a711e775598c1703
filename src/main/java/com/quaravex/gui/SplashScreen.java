/*
 * Shows a title-less splash layout, copies the theme's window background colour into AppPrefs as a
 * hex string when that attribute resolves to a colour, and after 750 ms starts MainActivity and
 * finishes itself so Back does not return here.
 */
package com.quaravex.gui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Window;

import com.quaravex.dictdroid.enaz.MainActivity;
import com.quaravex.dictdroid.enaz.R;
import com.quaravex.dictdroid.theme.AppPrefs;

public class SplashScreen extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.quaravex_splash);

        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(android.R.attr.windowBackground, typedValue, true);
        // A drawable background is not a colour type, so AppPrefs keeps its previous value.
        if (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            // Masking keeps the low 24 bits and drops alpha: data 0xFF303030 becomes "#303030".
            AppPrefs.windowBackgroundHex = String.format("#%06X", (0xFFFFFF & typedValue.data));
        }

        new Handler().postDelayed(()-> {
            Intent i = new Intent(SplashScreen.this, MainActivity.class);
            startActivity(i);
            finish();
        }, 750 /*amount of time in milliseconds*/);
    }
}
