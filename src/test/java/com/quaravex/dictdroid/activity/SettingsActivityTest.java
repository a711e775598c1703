/*
 * Robolectric tests for the settings screen. They cover its two seek bars storing the main and
 * quick-search text sizes, the auto lookup switch starting and stopping the quick search service,
 * and the overlay permission dialog. They also check that a main size change reaches a meaning
 * already shown. setUp opens the English-Azerbaijani dictionary and puts the Search page back in
 * its word-list state, since both are kept in static fields.
 */
package com.quaravex.dictdroid.activity;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quaravex.dictdroid.control.MeanView;
import com.quaravex.dictdroid.enaz.MainActivity;
import com.quaravex.dictdroid.enaz.R;
import com.quaravex.dictdroid.engine.DictEngine;
import com.quaravex.dictdroid.fragment.SearchFragment;
import com.quaravex.dictdroid.setup.DictionarySetup;
import com.quaravex.dictdroid.theme.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Stored before initialize, which reads the preferences again before it opens a
        // dictionary.
        AppPrefs.setAzenOrder(app, false);
        DictionarySetup.initialize(app);
        // Zero is the word-list state; without this reset, a meaning left shown by an earlier test
        // would carry over.
        SearchFragment.viewState = 0;
    }

    @Test
    public void settingsSaveSizesAndStartStopQuickSearch() {
        ShadowSettings.setCanDrawOverlays(true);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        TextView label = settings.findViewById(R.id.tv_zoom_scale);
        assertEquals("Text size: 100%", label.getText().toString());
        ((SeekBar) settings.findViewById(R.id.sb_zoom)).setProgress(25);
        assertEquals(125, AppPrefs.getZoomScale(app));
        assertEquals("Text size: 125%", label.getText().toString());
        ((SeekBar) settings.findViewById(R.id.sb_qs_zoom)).setProgress(40);
        // The quick-search bar uses the same offset: 40 gives 140.
        assertEquals(140, AppPrefs.getQuickSearchZoomScale(app));

        // The first click turns lookup on and starts the service with state 1. The second turns it
        // off and starts it again with state 2, which stops it.
        for (int state = 1; state <= 2; state++) {
            settings.findViewById(R.id.tg_auto_lookup).performClick();
            assertEquals(state == 1, AppPrefs.isAutoLookup(app));
            assertEquals(state, shadowOf(app).getNextStartedService().getIntExtra("qsearchstate", 0));
        }
    }

    @Test
    public void withoutOverlayPermissionDialogSavesNothingAndOkAsksForIt() {
        // Without the permission, the switch must neither store anything nor start the service.
        ShadowSettings.setCanDrawOverlays(false);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.tg_auto_lookup).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(AppPrefs.isAutoLookup(app));
        assertNull(shadowOf(app).getNextStartedService());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs whatever the click posted to the main thread before the started activity is
        // checked.
        ShadowLooper.idleMainLooper();
        Intent asked = shadowOf(settings).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
        assertEquals(Uri.parse("package:" + app.getPackageName()), asked.getData());
        // Back from the system screen, the switch shows the stored value again.
        settings.onWindowFocusChanged(true);
        assertFalse(((CompoundButton) settings.findViewById(R.id.tg_auto_lookup)).isChecked());
    }

    @Test
    public void mainSizeAppliesToShownMeaningOnReturn() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        EditText search = main.get().findViewById(R.id.searchBox);
        // The word at index 3 is typed exactly, so Done opens its meaning.
        search.setText(DictEngine.getInstance().getWord(3));
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        MeanView meanView = main.get().findViewById(R.id.meanView);
        // 100 is getZoomScale's default.
        assertEquals(100, meanView.getSettings().getTextZoom());

        shadowOf(main.get()).clickMenuItem(R.id.action_settings);
        Intent open = shadowOf(main.get()).getNextStartedActivity();
        // Main is paused and stopped, as happens when Settings covers it.
        main.pause().stop();
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class, open).setup();
        ((SeekBar) settings.get().findViewById(R.id.sb_zoom)).setProgress(25);
        settings.pause().stop().destroy();
        // meanView is the same object read before, so the new 125 has to be applied as main comes
        // back, with no meaning reloaded.
        main.restart().start().resume();
        assertEquals(125, meanView.getSettings().getTextZoom());
    }
}
