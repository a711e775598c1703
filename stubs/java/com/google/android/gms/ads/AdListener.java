// Stand-in for the Google Mobile Ads listener (com.google.android.gms.ads.AdListener); since no ad
// ever loads, nothing calls it.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** Called when the ad is closed. */
    public void onAdClosed() {
    }
}
