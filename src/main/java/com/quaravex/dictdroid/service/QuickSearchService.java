package com.quaravex.dictdroid.service;

import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.quaravex.dictdroid.floating.DictPopup;
import com.quaravex.dictdroid.floating.FloatingBubble;
import com.quaravex.dictdroid.storage.HistoryDatabase;
import com.quaravex.dictdroid.theme.AppPrefs;

/**
 * Keeps the floating bubble on screen while auto lookup is on; a tap toggles the lookup popup and
 * text copied to the clipboard is looked up in it. Started with "qsearchstate" 1 and stopped with 2.
 */
public class QuickSearchService extends Service {

    /**
     * Static, so isRunning works without a reference to the service. True from the first start
     * command that makes a bubble until onDestroy.
     */
    private static boolean running = false;

    FloatingBubble bubble;
    DictPopup popup;
    ClipboardManager clipboard;
    /** When a touch outside the popup last hid it, such as the touch-down of a tap on the bubble. */
    long outsideHideTime;

    public static boolean isRunning() {
        return running;
    }

    FloatingBubble.BubbleListener bubbleListener = new FloatingBubble.BubbleListener() {
        @Override
        public void onTap() {
            // The tap's own touch-down falls outside the popup and hides it first; that tap closes it.
            if (popup != null && (popup.popupLayout.getVisibility() == View.VISIBLE
                    || SystemClock.uptimeMillis() - outsideHideTime < 300)) {
                // Reached when the popup is visible, or was hidden by an outside touch under 300
                // ms ago. Hidden at 1000 and tapped at 1200 gives 200, so the tap leaves it
                // closed.
                popup.hide();
            } else {
                showPopup();
            }
        }

        @Override
        public void onTrashDrop() {
            // Dropping the bubble in the trash turns auto lookup off for good.
            AppPrefs.setAutoLookup(QuickSearchService.this, false);
            stopSelf();
        }
    };

    ClipboardManager.OnPrimaryClipChangedListener clipListener = new ClipboardManager.OnPrimaryClipChangedListener() {
        @Override
        public void onPrimaryClipChanged() {
            ClipData clip = clipboard.getPrimaryClip();
            // An empty clipboard, or one with no items, looks nothing up.
            if (clip == null || clip.getItemCount() == 0) {
                return;
            }
            // coerceToText also turns a URI or intent item into text. Only the first item is used.
            CharSequence copied = clip.getItemAt(0).coerceToText(QuickSearchService.this);
            String text = copied == null ? "" : copied.toString().trim();
            if (text.isEmpty()) {
                return;
            }
            showPopup();
            // The popup's own search moves its list there, and Done opens an exact match.
            popup.searchBox.setText(text);
            popup.searchBox.onEditorAction(EditorInfo.IME_ACTION_DONE);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or a missing extra counts as 0, which neither starts nor stops anything.
        int state = intent == null ? 0 : intent.getIntExtra("qsearchstate", 0);
        if (state == 2) {
            stopSelf();
        } else if (state == 1 && bubble == null) {
            running = true;
            bubble = new FloatingBubble(this);
            bubble.listener = bubbleListener;
            clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.addPrimaryClipChangedListener(clipListener);
        }
        // If the system kills the process, the service is not recreated until it is started again.
        return START_NOT_STICKY;
    }

    /**
     * The popup is made on first use; after that it is only shown and hidden.
     */
    final void showPopup() {
        if (popup == null) {
            popup = new DictPopup(this);
            popup.closeListener = new DictPopup.CloseListener() {
                @Override
                public void onClose() {
                    popup.hide();
                    outsideHideTime = SystemClock.uptimeMillis();
                }
            };
        }
        popup.show();
        // Runs on every show, not only when the popup is first made.
        popup.updateSpeakerVisibility();
    }

    @Override
    public void onDestroy() {
        running = false;
        if (clipboard != null) {
            clipboard.removePrimaryClipChangedListener(clipListener);
        }
        if (bubble != null) {
            // Each overlay view is taken off the window manager before its reference is dropped.
            bubble.windowManager.removeView(bubble.bubbleHead);
            bubble.windowManager.removeView(bubble.trashView);
            bubble = null;
        }
        if (popup != null) {
            popup.windowManager.removeView(popup.popupLayout);
            popup = null;
        }
        // Favorites added from the popup are written before the service ends.
        HistoryDatabase.getInstance().flushFavorites();
        super.onDestroy();
    }
}
