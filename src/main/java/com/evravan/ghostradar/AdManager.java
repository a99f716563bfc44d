/*
 * Keeps one interstitial ad ready and shows it on demand. The constructor starts a load, and the
 * listener sets adLoaded when the load succeeds and clears it when it fails. showAd shows the ad
 * only when it is loaded, then at once requests the next one. The interstitial is static, so each
 * new load replaces the ad for every instance.
 */
package com.evravan.ghostradar;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdManager {
    private boolean adLoaded = false;
    private Context context;
    static InterstitialAd interstitial;

    public AdManager(Context context) {
        this.context = context;
        loadAd(context);
    }

    private void loadAd(final Context context) {
        interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitial.setAdListener(new AdListener() {
            public void onAdLoaded() {
                adLoaded = true;
            }

            public void onAdFailedToLoad(int errorCode) {
                adLoaded = false;
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
    }

    public boolean isAdLoaded() {
        return this.adLoaded;
    }

    public void showAd() {
        if (this.adLoaded) {
            interstitial.show();
            // The flag is cleared before reloading, so a repeat call shows nothing until the new
            // load reports success.
            this.adLoaded = false;
            loadAd(this.context);
        }
    }
}
