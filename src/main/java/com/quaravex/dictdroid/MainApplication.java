/*
 * Sets up process-wide state when the app starts. A static block loads the "dictdroid" native
 * library when the class is initialized. onCreate then passes the application context to the
 * wallet SDK, starts the POA service, configures ads under a lock, stores the context for
 * getAppContext, initializes the dictionary and records the installed version in AppPrefs. An
 * exception from the setup inside the try is rethrown as IllegalStateException, which stops
 * startup before super.onCreate and Crashlytics run.
 */
package com.quaravex.dictdroid;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.RemoteException;
import android.support.v7.app.AppCompatDelegate;

import com.appcoins.sdk.billing.helpers.WalletUtils;
import com.appcoins.util;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.internal.client.aa;
import com.google.android.gms.ads.internal.client.h;
import com.google.android.gms.ads.internal.client.z;
import com.google.android.gms.ads.internal.client.z$5;
import com.google.android.gms.ads.internal.util.client.b;
import com.quaravex.dictdroid.enaz.R;
import com.quaravex.dictdroid.setup.DictionarySetup;
import com.quaravex.dictdroid.theme.AppPrefs;

import io.fabric.sdk.android.Fabric;

public class MainApplication extends Application {
    /**
     * Load the native library.
     */
    static {
        System.loadLibrary("dictdroid");
    }

    /**
     * Null until onCreate reaches its assignment, so getAppContext returns null if it is called
     * before then.
     */
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        /*
         * setup APPCoins SDK
         */
        setApplicationContextSDK();
        //launch the POA service
        launchPOA();
        try {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
            String appId = getString(R.string.admob_app_id);
            /*
             * initialize the mobile ads settings manager with the app id
             */
            h adsSettings = h.a();
            // The null check and the assignment of adsSettings.b share one lock, so only one
            // caller creates it and later calls skip the block. RemoteException and
            // RuntimeException are logged here and are not rethrown.
            synchronized (h.a) {
                if (adsSettings.b == null) {
                    try {
                        z clientFactory = aa.b();
                        adsSettings.b = z.a(this, false, new z$5(clientFactory, this));
                        adsSettings.b.a();
                        // When appId is null the manager is still created, but no id is passed to
                        // it.
                        if (appId != null) {
                            adsSettings.b.a(appId);
                        }
                    } catch (RemoteException | RuntimeException e) {
                        b.b("Fail to initialize or set applicationCode on mobile ads setting manager", e);
                    }
                }
            }
            // A failed ads setup is logged above and does not keep the app's own setup from running.
            appContext = getApplicationContext();
            DictionarySetup.initialize(this);
            /*
             * initialize app version information
             */
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            AppPrefs.versionCode = info.versionCode;
            AppPrefs.versionName = info.versionName;
            AppPrefs.saveVersionCode(appContext, AppPrefs.versionCode);
        } catch (Exception e) {
            throw new IllegalStateException("App setup failed", e);
        }
        // Reached only when every step in the try has succeeded.
        super.onCreate();
        Fabric.with(this, new Crashlytics());
    }

    @Override
    public void onLowMemory() {
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public void launchPOA() {
        util.startPOA(this, getApplicationContext());
    }

    public void setApplicationContextSDK() {
        WalletUtils.setContext(getApplicationContext());
    }
}
