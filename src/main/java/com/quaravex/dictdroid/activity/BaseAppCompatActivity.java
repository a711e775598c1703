package com.quaravex.dictdroid.activity;

import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.quaravex.dictdroid.enaz.R;

public class BaseAppCompatActivity extends AppCompatActivity {

    public AdView adView;

    public static boolean adsDisabled = false;

    InterstitialAd interstitialAd;

    @Override
    protected void onStart() {
        super.onStart();

        // The flag is static, so turning ads off affects every activity from their next onStart.
        if (adsDisabled) {
            return;
        }

        // Layouts without an adView get no banner; this activity only loads into an existing view.
        adView = findViewById(R.id.adView);
        if (adView != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }

        // Only the settings and about screens load an interstitial, and they load it again on
        // every onStart.
        if (this instanceof SettingsActivity || this instanceof AboutActivity) {
            /*
             * Create the interstitial ad.
             */
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
            // Create ad request.
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("ECABB4FB70E9D794496F576018938579")
                    .build();
            // Begin loading your interstitial.
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public final void onAdClosed() {
                }
            });
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (adsDisabled) {
            return;
        }

        // Shown on destroy only if loading finished and the screen is not being recreated for a
        // configuration change; the null check covers the case where onStart returned early or
        // was never reached.
        if ((this instanceof SettingsActivity
                || this instanceof AboutActivity)
                && !isChangingConfigurations()
                && interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
