/*
 * Sends log calls to android.util.Log only when their priority reaches a minimum. The constructor
 * fixes that minimum: DEBUG by default, or INFO through the byte overload. The shorter overloads
 * delegate to the throwable or forceLog versions, which hold the single check.
 */
package io.fabric.sdk.android;

import android.util.Log;

public final class DefaultLogger implements Logger {

    private int logLevel;

    public DefaultLogger() {
        // Default minimum is android.util.Log.DEBUG, so VERBOSE is dropped.
        this.logLevel = Log.DEBUG;
    }

    public DefaultLogger(byte unused) {

        // The byte parameter only selects this overload, raising the minimum to Log.INFO.
        this.logLevel = Log.INFO;
    }

    @Override
    public final boolean isLoggable(int level) {
        // Log priorities rise with severity, so under the DEBUG minimum a WARN call passes and a
        // VERBOSE call is dropped.
        return this.logLevel <= level;
    }

    @Override
    public final void w(String tag, String msg, Throwable thrown) {
        if(this.isLoggable(Log.WARN)) {
            Log.w(tag, msg, thrown);
        }

    }

    @Override
    public final void e(String tag, String msg, Throwable thrown) {
        if(this.isLoggable(Log.ERROR)) {
            Log.e(tag, msg, thrown);
        }

    }

    @Override
    public final void i(String tag, String msg) {
        if(this.isLoggable(Log.INFO)) {
            Log.i(tag, msg, null);
        }

    }

    @Override
    public final void w(String tag, String msg) {
        this.w(tag, msg, null);
    }

    @Override
    public final void e(String tag, String msg) {
        this.e(tag, msg, null);
    }

    @Override
    public final void log(int priority, String tag, String msg) {
        this.log(priority, tag, msg, false);
    }

    @Override
    public final void log(int priority, String tag, String msg, boolean forceLog) {
        // forceLog prints regardless of the minimum.
        if(forceLog || this.isLoggable(priority)) {
            Log.println(priority, tag, msg);
        }

    }

}
