// Stand-in for the ads library's rewarded ad listener: the ads service is not rebuilt here.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
    void L();

    void N();

    void P();

    void onRewardedVideoAdLoaded();

    void onRewarded(RewardItem reward);

    void onRewardedVideoAdFailedToLoad(int errorCode);

    void o();

    void p();
}
