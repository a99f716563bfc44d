// Stand-in for the crash-reporting library's core kit: the reporting service is not rebuilt here.
package com.crashlytics.android.e;

public class l extends d.a.a.a.i<Boolean> {
    @Override
    public String r() {
        return "com.crashlytics.sdk.android:crashlytics-core";
    }

    @Override
    public String t() {
        return "2.7.0.33";
    }

    @Override
    protected Boolean e() {
        return true;
    }
}
