// Stand-in for the ads library's banner view: the ads service is not rebuilt here, so a loaded
// banner is a plain grey strip of the ad size.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
    private AdSize adSize;
    private AdListener listener = new AdListener();

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** Every unit gets the same grey strip here, so the id is not kept. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthSpec),
                resolveSize(getSuggestedMinimumHeight(), heightSpec));
    }

    /**
     * Unlike the library, which throws when the ad size or ad unit id is not set before loading,
     * this stub checks neither.
     */
    public void loadAd(AdRequest request) {
        MobileAds.load(getContext(), () -> {
            float density = getResources().getDisplayMetrics().density;
            setMinimumWidth((int) (adSize.width * density));
            setMinimumHeight((int) (adSize.height * density));
            setBackgroundColor(Color.GRAY);
            listener.onAdLoaded();
        }, () -> listener.onAdFailedToLoad(MobileAds.ERROR_CODE_NETWORK_ERROR));
    }
}
