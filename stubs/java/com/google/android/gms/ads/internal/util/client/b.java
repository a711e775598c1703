// Stand-in for the Google Mobile Ads internal logger (com.google.android.gms.ads.internal.util.client.b).
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class b {
    /** Logs an error. */
    public static void b(String msg, Throwable thrown) {
        Log.e("Ads", msg, thrown);
    }
}
