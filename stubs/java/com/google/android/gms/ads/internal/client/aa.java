// Stand-in for the Google Mobile Ads client factory (com.google.android.gms.ads.internal.client.aa).
package com.google.android.gms.ads.internal.client;

public final class aa {
    private static final z factory = new z();

    public static z b() {
        return factory;
    }
}
