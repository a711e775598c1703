/*
 * Lets the user set the text size for the main screen and for clipboard lookup, and turn clipboard
 * auto lookup on or off. onCreate fills the seek bars and the switch from AppPrefs, and their
 * listeners write changes back to AppPrefs. Toggling auto lookup sends QuickSearchService an
 * intent with "qsearchstate" 1 to start or 2 to stop. On Android 6.0 and later this happens only
 * after overlay permission is granted; otherwise a dialog leads to the permission request. When
 * the window regains focus, the switch is reset from the saved preference.
 */
package com.quaravex.dictdroid.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quaravex.dictdroid.enaz.R;
import com.quaravex.dictdroid.service.QuickSearchService;
import com.quaravex.dictdroid.theme.AppPrefs;
import com.quaravex.util.DialogUtil;

public class SettingsActivity extends BaseAppCompatActivity {

    SwitchCompat autoLookupSwitch;
    TextView zoomLabel;
    TextView quickSearchZoomLabel;
    /**
     * Started by onCreate only when auto lookup is already saved as on. It starts the service only
     * if the service is not running and overlays are allowed. Each activity instance has its own
     * Thread, and onCreate starts it at most once, since a Thread cannot be started twice.
     */
    Thread quickSearchThread = new Thread() {
        @Override
        public final void run() {
            if (!QuickSearchService.isRunning()) {
                // allways true for devices < 23
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(SettingsActivity.this)) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    final Intent intent = new Intent(SettingsActivity.this, QuickSearchService.class);
                    intent.putExtra("qsearchstate", 1);
                    startService(intent);
                }
            }
        }
    };

    CompoundButton.OnCheckedChangeListener autoLookupListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Without the permission the preference is left unchanged even though the switch has
            // toggled. onWindowFocusChanged later puts the switch back to the saved value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(SettingsActivity.this)) {
                new AlertDialog.Builder(SettingsActivity.this, R.style.AlertDialogInfoStyle)
                        .setIcon(R.drawable.ic_alert_info)
                        .setTitle(R.string.app_name)
                        .setMessage(R.string.permission_lookuup_clipboarddraw_over_permissions)
                        .setPositiveButton(R.string.str_ok,
                                new DialogInterface.OnClickListener() {
                                    public final void onClick(DialogInterface dialog, int whichButton) {
                                        // OK hands off to DialogUtil.requestOverlayPermission, and
                                        // Cancel only closes the dialog.
                                        DialogUtil.requestOverlayPermission(SettingsActivity.this);
                                    }
                                }
                        )
                        .setNegativeButton(R.string.str_cancel, null)
                        .setCancelable(false)
                        .create()
                        .show();
            } else {
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(SettingsActivity.this)) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    // The new state is saved first, then the service gets "qsearchstate" 1 when
                    // checked or 2 when unchecked.
                    AppPrefs.setAutoLookup(SettingsActivity.this, isChecked);
                    // start or stop the quick search service
                    if (isChecked) {
                        final Intent intent = new Intent(SettingsActivity.this, QuickSearchService.class);
                        intent.putExtra("qsearchstate", 1);
                        startService(intent);
                    } else {
                        final Intent intent = new Intent(SettingsActivity.this, QuickSearchService.class);
                        intent.putExtra("qsearchstate", 2);
                        startService(intent);
                    }
                }
            }
        }
    };

    SeekBar.OnSeekBarChangeListener zoomListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Progress is an offset from 100 percent: progress 0 gives 100 and "Text size: 100%",
            // and progress 50 gives 150 and "Text size: 150%".
            int scale = progress + 100;
            String text = String.format("Text size: %d%%", scale);
            // One listener serves both seek bars, and the view id chooses which preference and
            // which label to update.
            if (seekBar.getId() == R.id.sb_zoom) {
                AppPrefs.setZoomScale(SettingsActivity.this, scale);
                zoomLabel.setText(text);
            } else if (seekBar.getId() == R.id.sb_qs_zoom) {
                AppPrefs.setQuickSearchZoomScale(SettingsActivity.this, scale);
                quickSearchZoomLabel.setText(text);
            }
        }

        @Override
        public final void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public final void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // top toolbar
        final Toolbar toolbar = findViewById(R.id.sub_toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle(R.string.title_settings);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        // Zoom scale for main UI mode
        int scale = AppPrefs.getZoomScale(this);
        zoomLabel = findViewById(R.id.tv_zoom_scale);
        String zoom = String.format("Text size: %d%%", scale);
        zoomLabel.setText(zoom);
        SeekBar zoomSeekBar = findViewById(R.id.sb_zoom);
        // This reverses the offset used in onProgressChanged. For example, a saved 130 sets
        // progress 30. The listener is attached only afterwards, so setting this initial value
        // does not write the preference back.
        zoomSeekBar.setProgress(scale - 100);
        zoomSeekBar.setOnSeekBarChangeListener(zoomListener);
        // Zoom scale for clipboard lookup mode
        int quickSearchScale = AppPrefs.getQuickSearchZoomScale(this);
        quickSearchZoomLabel = findViewById(R.id.tv_qs_zoom_scale);
        String quickSearchZoom = String.format("Text size: %d%%", quickSearchScale);
        quickSearchZoomLabel.setText(quickSearchZoom);
        SeekBar quickSearchSeekBar = findViewById(R.id.sb_qs_zoom);
        quickSearchSeekBar.setProgress(quickSearchScale - 100);
        quickSearchSeekBar.setOnSeekBarChangeListener(zoomListener);
        // Enable auto lookup switch
        autoLookupSwitch = findViewById(R.id.tg_auto_lookup);
        boolean autoLookupEnabled = AppPrefs.isAutoLookup(this);
        autoLookupSwitch.setChecked(autoLookupEnabled);
        // Attaching the listener after setChecked keeps the initial state from starting or
        // stopping the service or opening the dialog.
        autoLookupSwitch.setOnCheckedChangeListener(autoLookupListener);
        //
        // start the quick search service if allowed
        //
        if (autoLookupEnabled) {
            quickSearchThread.start();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            boolean autoLookupEnabled = AppPrefs.isAutoLookup(this);
            // The listener is removed while the switch is reset, so the reset does not save
            // anything, send an intent or show the permission dialog. This also undoes a toggle
            // that was refused for lack of overlay permission.
            autoLookupSwitch.setOnCheckedChangeListener(null);
            autoLookupSwitch.setChecked(autoLookupEnabled);
            autoLookupSwitch.setOnCheckedChangeListener(autoLookupListener);
        }
    }

}
