// Stand-in for the ads library's rewarded ad: the ads service is not rebuilt here, so showing a
// loaded ad grants its reward at once and uses the ad up.
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class RewardedVideoAd {
    private final Context context;
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAd(Context context) {
        this.context = context;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        MobileAds.load(context, () -> {
            loaded = true;
            listener.onRewardedVideoAdLoaded();
        }, () -> listener.onRewardedVideoAdFailedToLoad(MobileAds.ERROR_CODE_NETWORK_ERROR));
    }

    /** Shows the loaded ad; does nothing when none is loaded. */
    public void show() {
        if (loaded) {
            loaded = false;
            // Only onRewarded is called; the library also reports the ad opening, starting and
            // closing.
            listener.onRewarded(new RewardItem());
        }
    }
}
