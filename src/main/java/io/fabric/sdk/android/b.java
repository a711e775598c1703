package io.fabric.sdk.android;

import android.util.Log;

/**
 * Logger that drops messages below a minimum Android log priority.
 */
public final class b implements k {

    private int a;

    public b() {
        // Default minimum is 3, android.util.Log.DEBUG, so VERBOSE is dropped.
        this.a = 3;
    }

    public b(byte unused) {

        // The byte parameter only selects this overload, raising the minimum to 4, Log.INFO.
        this.a = 4;
    }

    @Override
    public final boolean a(int level) {
        // A message passes when its priority is at or above the minimum.
        return this.a <= level;
    }

    @Override
    public final void a(String tag, String msg, Throwable thrown) {
        if(this.a(5)) {
            Log.w(tag, msg, thrown);
        }

    }

    @Override
    public final void b(String tag, String msg, Throwable thrown) {
        if(this.a(6)) {
            Log.e(tag, msg, thrown);
        }

    }

    @Override
    public final void a(String tag, String msg) {
        if(this.a(4)) {
            Log.i(tag, msg, null);
        }

    }

    @Override
    public final void b(String tag, String msg) {
        this.a(tag, msg, null);
    }

    @Override
    public final void c(String tag, String msg) {
        this.b(tag, msg, null);
    }

    @Override
    public final void a(int priority, String tag, String msg) {
        this.a(priority, tag, msg, false);
    }

    @Override
    public final void a(int priority, String tag, String msg, boolean forceLog) {
        // forceLog bypasses the level check.
        if(forceLog || this.a(priority)) {
            Log.println(priority, tag, msg);
        }

    }

}
