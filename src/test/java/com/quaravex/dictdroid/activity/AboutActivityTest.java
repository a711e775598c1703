/*
 * Checks through Robolectric that the main screen's About menu item starts AboutActivity, and that
 * this screen shows the app name and the version line.
 */
package com.quaravex.dictdroid.activity;

import android.content.Intent;
import android.widget.TextView;

import com.quaravex.dictdroid.enaz.MainActivity;
import com.quaravex.dictdroid.enaz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    @Test
    public void aboutFromTheMenuShowsNameAndManifestVersion() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_about);
        // The intent is only recorded, not launched, so AboutActivity is built from it below.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), next.getComponent().getClassName());

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, next).setup().get();
        assertEquals(about.getString(R.string.app_name),
                ((TextView) about.findViewById(R.id.tv_app_name)).getText().toString());
        // Passes only if AppPrefs.versionName holds "1.0" when AboutActivity is created.
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    }
}
