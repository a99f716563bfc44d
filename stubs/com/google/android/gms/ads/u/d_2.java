// Stand-in for the ads library's rewarded ad listener: the ads service is not rebuilt here.
package com.google.android.gms.ads.u;

public interface d_2 {
    void L();

    void N();

    void P();

    /** The rewarded ad has loaded. */
    void U();

    /** The user earned the reward. */
    void a(b_2 reward);

    /** The rewarded ad failed to load. */
    void b(int errorCode);

    void o();

    void p();
}
