// Stand-in for the ads library's rewarded ad: the ads service is not rebuilt here, so showing a
// loaded ad grants its reward at once and uses the ad up.
package com.google.android.gms.ads.u;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.j;

public class c_2 {
    private final Context context;
    private d_2 listener;
    private boolean loaded;

    public c_2(Context context) {
        this.context = context;
    }

    /** Sets the listener. */
    public void a(d_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad for the unit. */
    public void a(String adUnitId, AdRequest request) {
        j.load(context, () -> {
            loaded = true;
            listener.U();
        }, () -> listener.b(j.ERROR_CODE_NETWORK_ERROR));
    }

    /** Shows the loaded ad; does nothing when none is loaded. */
    public void x() {
        if (loaded) {
            loaded = false;
            listener.a(new b_2());
        }
    }
}
