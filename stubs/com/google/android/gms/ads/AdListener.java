// Stand-in for the ads library's ad listener: the ads service is not rebuilt here.
package com.google.android.gms.ads;

public class AdListener {
    /** The ad has loaded. */
    public void d() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
