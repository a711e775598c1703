// Stand-in for the Google Mobile Ads settings holder (com.google.android.gms.ads.internal.client.h):
// a singleton holding the settings manager z under a shared lock.
package com.google.android.gms.ads.internal.client;

public final class h {
    /** Lock guarding the creation of b. */
    public static final Object a = new Object();

    private static final h instance = new h();

    /** The settings manager, null until created. */
    public z b;

    public static h a() {
        return instance;
    }
}
