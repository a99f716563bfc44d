// Stand-in for the ads library's entry point: the ads service is not rebuilt here. A load succeeds
// when the device is online and fails otherwise, reported on the main thread as the library does.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    private static RewardedVideoAd rewardedAd;

    /** Initialises the library for the app id; each call starts with a fresh rewarded ad. */
    public static void initialize(Context context, String appId) {
        // The app id is ignored here, while the library uses it to identify the app.
        rewardedAd = new RewardedVideoAd(context.getApplicationContext());
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        if (rewardedAd == null) {
            initialize(context, null);
        }
        return rewardedAd;
    }

    /** Runs loaded or failed on the main thread, by whether the device is online. */
    public static void load(Context context, Runnable loaded, Runnable failed) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        new Handler(Looper.getMainLooper()).post(info != null && info.isConnected() ? loaded : failed);
    }
}
