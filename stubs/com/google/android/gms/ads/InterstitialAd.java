// Stand-in for the ads library's interstitial ad: the ads service is not rebuilt here, so showing
// one only logs it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener listener = new AdListener();
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * The library throws when no ad unit id is set before loading; this stub loads regardless.
     */
    public void loadAd(AdRequest request) {
        MobileAds.load(context, () -> {
            loaded = true;
            listener.onAdLoaded();
        }, () -> listener.onAdFailedToLoad(MobileAds.ERROR_CODE_NETWORK_ERROR));
    }

    /** Shows the loaded ad once; does nothing when none is loaded. */
    public void show() {
        if (loaded) {
            loaded = false;
            Log.i("Ads", "interstitial shown: " + adUnitId);
        }
    }
}
