// Stand-in for the Google Mobile Ads settings-manager creator (com.google.android.gms.ads.internal.client.z$5):
// pairs the client factory with the context; the stand-in z needs nothing more.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

public final class z$5 {
    final z factory;
    final Context context;

    public z$5(z factory, Context context) {
        this.factory = factory;
        this.context = context;
    }
}
