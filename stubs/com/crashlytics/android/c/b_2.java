// Stand-in for the crash-reporting library's answers kit: the reporting service is not rebuilt here.
package com.crashlytics.android.c;

public class b_2 extends d.a.a.a.i<Boolean> {
    @Override
    public String r() {
        return "com.crashlytics.sdk.android:answers";
    }

    @Override
    public String t() {
        return "1.4.7.32";
    }

    @Override
    protected Boolean e() {
        return true;
    }
}
