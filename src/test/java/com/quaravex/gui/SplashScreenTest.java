package com.quaravex.gui;

import android.content.Intent;
import android.view.View.MeasureSpec;
import android.widget.ListView;
import android.widget.TextView;

import com.quaravex.dictdroid.enaz.MainActivity;
import com.quaravex.dictdroid.enaz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher hands over to MainActivity, which opens with the English-Azerbaijani dictionary. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    @Test
    public void splashStartsMainActivityWithTheDictionaryOpen() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ShadowLooper.idleMainLooper(750, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        ShadowLooper.idleMainLooper();
        assertEquals("English-Azerbaijani Dictionary", main.getSupportActionBar().getTitle());
        ListView words = main.findViewById(R.id.listWord);
        assertEquals(58, words.getCount());
        assertEquals("apple", ((TextView) words.getChildAt(0).findViewById(R.id.word)).getText().toString());
    }

    @Test
    public void theLogoStaysSquareWhenTheHeightIsTheShorterSide() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        SquareLayout logo = splash.findViewById(R.id.logoFrame);
        logo.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY));
        assertEquals(300, logo.getMeasuredWidth());
        assertEquals(300, logo.getChildAt(0).getMeasuredWidth());
        assertEquals(300, logo.getChildAt(0).getMeasuredHeight());
    }
}
