// Stand-in for the ads library's ad size: the ads service is not rebuilt here.
package com.google.android.gms.ads;

public class e_2 {
    public static final e_2 m = new e_2(320, 50);

    final int width;
    final int height;

    e_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
