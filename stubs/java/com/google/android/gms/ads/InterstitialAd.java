// Stand-in for the Google Mobile Ads interstitial (com.google.android.gms.ads.InterstitialAd): no
// ad ever loads, so it never reports loaded and never shows.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener listener;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Nothing is fetched. */
    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Whether an ad has loaded: always false. */
    public boolean isLoaded() {
        return false;
    }

    /** Shows the ad if one has loaded, which never happens. */
    public void show() {
    }
}
