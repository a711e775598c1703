package com.quaravex.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.Uri;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * Small helpers shared by the screens, the popup and the dictionary engine.
 */
public final class DialogUtil {

    /** Reverses the byte order, so an int read big-endian from a little-endian file is right. */
    public static int swapBytes(int value) {
        // For example, 0x01000000 becomes 0x00000001.
        return Integer.reverseBytes(value);
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null)
            return;
        View view = activity.getCurrentFocus();
        if (view == null)
            view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Opens the system's screen that grants this package the draw-over-apps permission. */
    public static void requestOverlayPermission(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }

    /** Side of the popup's bottom-right square that resizes it: 48dp in pixels. */
    public static float getCornerSize(Resources resources) {
        // At a density of 2.0 this gives 96 pixels.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, resources.getDisplayMetrics());
    }

    public static Point getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        // The default display's usable size in pixels, which can leave out system bars.
        wm.getDefaultDisplay().getSize(size);
        return size;
    }
}
