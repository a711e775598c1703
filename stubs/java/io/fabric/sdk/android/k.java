// Stand-in for the Fabric logger interface (io.fabric.sdk.android.k), which the app's own b implements.
package io.fabric.sdk.android;

public interface k {
    /** Whether a message of this priority is logged. */
    boolean a(int level);

    /** Warning with a throwable. */
    void a(String tag, String msg, Throwable thrown);

    /** Error with a throwable. */
    void b(String tag, String msg, Throwable thrown);

    /** Info. */
    void a(String tag, String msg);

    /** Warning. */
    void b(String tag, String msg);

    /** Error. */
    void c(String tag, String msg);

    void a(int priority, String tag, String msg);

    void a(int priority, String tag, String msg, boolean forceLog);
}
