// Stand-in for the Fabric logger interface (io.fabric.sdk.android.Logger), which the app's own DefaultLogger
// implements.
package io.fabric.sdk.android;

public interface Logger {
    /** Whether a message of this priority is logged. */
    boolean isLoggable(int level);

    /** Warning with a throwable. */
    void w(String tag, String msg, Throwable thrown);

    /** Error with a throwable. */
    void e(String tag, String msg, Throwable thrown);

    /** Info. */
    void i(String tag, String msg);

    /** Warning. */
    void w(String tag, String msg);

    /** Error. */
    void e(String tag, String msg);

    void log(int priority, String tag, String msg);

    void log(int priority, String tag, String msg, boolean forceLog);
}
