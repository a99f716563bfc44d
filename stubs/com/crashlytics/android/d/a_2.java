// Stand-in for the crash-reporting library's beta kit: the reporting service is not rebuilt here.
package com.crashlytics.android.d;

public class a_2 extends d.a.a.a.i<Boolean> {
    @Override
    public String r() {
        return "com.crashlytics.sdk.android:beta";
    }

    @Override
    public String t() {
        return "1.2.10.27";
    }

    @Override
    protected Boolean e() {
        return true;
    }
}
