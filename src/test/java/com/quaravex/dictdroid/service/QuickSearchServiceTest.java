/*
 * Drives QuickSearchService as the Settings screen starts it. Its bubble and popup are checked as
 * windows in the shadow WindowManager: taps toggle the popup, a released bubble swings to a side
 * edge, a clipboard copy looks the word up, the popup star toggles a stored favorite, and dropping
 * the bubble on the trash turns auto lookup off and stops the service. setUp grants the overlay
 * permission, clicks the auto lookup toggle and builds the service from the intent that click
 * started. The helpers list the added windows, send single synthetic touch events, and tap the
 * bubble while reporting the popup's resulting visibility.
 */
package com.quaravex.dictdroid.service;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.quaravex.dictdroid.activity.SettingsActivity;
import com.quaravex.dictdroid.enaz.R;
import com.quaravex.dictdroid.engine.DictEngine;
import com.quaravex.dictdroid.floating.DictPopup;
import com.quaravex.dictdroid.setup.DictionarySetup;
import com.quaravex.dictdroid.storage.HistoryDatabase;
import com.quaravex.dictdroid.theme.AppPrefs;
import com.quaravex.util.DialogUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuickSearchServiceTest {
    Application app;
    ServiceController<QuickSearchService> controller;
    QuickSearchService service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppPrefs.setAzenOrder(app, false);
        DictionarySetup.initialize(app);
        // viewState is static on DictPopup, so it is reset before the service builds its popup.
        DictPopup.viewState = 0;
        // Turning auto lookup on in Settings sends the start intent.
        ShadowSettings.setCanDrawOverlays(true);
        // The overlay permission is granted first, because this click is expected to send the
        // service's start intent.
        Robolectric.buildActivity(SettingsActivity.class).setup().get().findViewById(R.id.tg_auto_lookup).performClick();
        // The service is built from the intent Settings actually started, with flags 0 and start
        // id 1, instead of a hand-made intent.
        controller = Robolectric.buildService(QuickSearchService.class, shadowOf(app).getNextStartedService())
                .create().startCommand(0, 1);
        service = controller.get();
    }

    List<View> windows() {
        // These are the views added to the window manager and not yet removed.
        return ((ShadowWindowManagerImpl) shadowOf((WindowManager) app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    void touch(View view, int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        // Each event stands alone, with the same down and event time and no meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    int tapBubble() {
        // A down and an up at the same point with no move in between count as a tap.
        touch(service.bubble.bubbleHead, MotionEvent.ACTION_DOWN, 10, 200);
        touch(service.bubble.bubbleHead, MotionEvent.ACTION_UP, 10, 200);
        return service.popup.popupLayout.getVisibility();
    }

    @Test
    public void startShowsBubbleAndTapTogglesPopup() {
        assertTrue(QuickSearchService.isRunning());
        assertTrue(windows().contains(service.bubble.bubbleHead));
        assertEquals(View.VISIBLE, tapBubble());
        assertTrue(windows().contains(service.popup.popupLayout));
        assertEquals(View.GONE, tapBubble());
        assertEquals(View.VISIBLE, tapBubble());
        // On a device the popup above the bubble gets the tap's down as a touch outside first.
        touch(service.popup.popupLayout, MotionEvent.ACTION_OUTSIDE, 0, 0);
        // The tap right after an outside touch leaves the popup hidden instead of reopening it;
        // after idling one second a tap shows it again.
        assertEquals(View.GONE, service.popup.popupLayout.getVisibility());
        assertEquals(View.GONE, tapBubble());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, tapBubble());
    }

    @Test
    public void releasedBubbleSwingsFromWhereItIsAndATouchStopsTheSwing() {
        View bubble = service.bubble.bubbleHead;
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) bubble.getLayoutParams();
        WindowManager windowManager = service.bubble.windowManager;
        List<Integer> swing = new ArrayList<>();
        // The proxy records the x of each layout update for the bubble and forwards every call to
        // the real window manager, so behavior is unchanged.
        service.bubble.windowManager = (WindowManager) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { WindowManager.class }, (proxy, method, args) -> {
                    if (method.getName().equals("updateViewLayout") && args[0] == bubble)
                        swing.add(((WindowManager.LayoutParams) args[1]).x);
                    return method.invoke(windowManager, args);
                });
        int width = DialogUtil.getScreenSize(app).x;
        // A bubble released 60 px from the left edge rests at x 0; one released 60 px from the
        // right edge rests at width minus its own width. With a width of 480 and a 100 px bubble,
        // 420 goes to 380.
        int[][] releasedAndRest = { { 60, 0 }, { width - 60, width - bubble.getWidth() } };
        for (int[] row : releasedAndRest) { // the left half, then the right
            touch(bubble, MotionEvent.ACTION_DOWN, 30, 200);
            touch(bubble, MotionEvent.ACTION_MOVE, row[0], 200);
            touch(bubble, MotionEvent.ACTION_UP, row[0], 200);
            // Updates from the drag itself are discarded, so only the swing after release is
            // checked.
            swing.clear();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            for (int x : swing)
                assertTrue(row[0] + ": " + swing, Math.abs(x - row[1]) <= Math.abs(row[0] - row[1]));
            assertEquals(row[1], params.x);
        }
        touch(bubble, MotionEvent.ACTION_DOWN, 100, 200);
        // Releasing at 150 starts a swing, and the next down and move arrive while it is still
        // running.
        touch(bubble, MotionEvent.ACTION_UP, 150, 200);
        touch(bubble, MotionEvent.ACTION_DOWN, 150, 200); // again, while it swings
        touch(bubble, MotionEvent.ACTION_MOVE, 100, 200);
        int held = params.x;
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // After a second of idling, x is still where the move left it, so the touch stopped the
        // swing.
        assertEquals(held, params.x);
    }

    @Test
    public void clipboardCopyLooksUpWordAndStarTogglesKeptFavorite() {
        // Index 3 is any real headword, so the lookup is sure to succeed.
        String word = DictEngine.getInstance().getWord(3);
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("copied", " " + word + " "));
        DictPopup popup = service.popup;
        assertEquals(View.VISIBLE, popup.popupLayout.getVisibility());
        assertEquals(1, popup.flipper.getDisplayedChild());
        View star = popup.popupLayout.findViewById(R.id.imgFav);
        star.performClick();
        assertTrue(HistoryDatabase.isFavorite(word));
        star.performClick();
        assertFalse(HistoryDatabase.isFavorite(word));
        // The third click leaves the word a favorite, which destroy must then flush for the
        // reopened file to hold it.
        star.performClick();
        // Kept after a restart: stopping flushes the favorites.
        controller.destroy();
        HistoryDatabase.open("enaz");
        assertTrue(HistoryDatabase.isFavorite(word));
    }

    @Test
    public void trashDropTurnsAutoLookupOffAndStops() {
        assertTrue(AppPrefs.isAutoLookup(app));
        tapBubble();
        View bubble = service.bubble.bubbleHead, trash = service.bubble.trashView, popup = service.popup.popupLayout;
        Point screen = DialogUtil.getScreenSize(app);
        touch(bubble, MotionEvent.ACTION_DOWN, 10, 200);
        // Holding the bubble down for 600 ms is expected to show the trash target.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, trash.getVisibility());
        // Dropping at the bottom centre, the last pixel row, lands on the trash.
        touch(bubble, MotionEvent.ACTION_MOVE, screen.x / 2, screen.y - 1);
        touch(bubble, MotionEvent.ACTION_UP, screen.x / 2, screen.y - 1);
        assertFalse(AppPrefs.isAutoLookup(app));
        // The service is expected to stop itself; destroy is then run by hand, as Robolectric does
        // not do it.
        assertTrue(shadowOf(service).isStoppedBySelf());
        controller.destroy();
        assertFalse(QuickSearchService.isRunning());
        // After destroy none of the three windows may remain.
        assertFalse(windows().contains(bubble) || windows().contains(trash) || windows().contains(popup));
    }
}
