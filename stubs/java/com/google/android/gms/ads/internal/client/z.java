// Stand-in for the Google Mobile Ads settings manager (com.google.android.gms.ads.internal.client.z):
// keeps the application id it is given; no ad service is ever reached.
package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.os.RemoteException;

public class z {
    private boolean initialized;
    private String applicationCode;

    /** Creates the settings manager for the given context. */
    public static z a(Context context, boolean remote, z$5 creator) {
        return new z();
    }

    /** Initializes the manager. */
    public void a() throws RemoteException {
        initialized = true;
    }

    /** Sets the application id. */
    public void a(String applicationCode) throws RemoteException {
        this.applicationCode = applicationCode;
    }
}
