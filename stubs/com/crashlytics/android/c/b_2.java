// Stand-in for the crash-reporting library's answers kit: the reporting service is not rebuilt here.
package com.crashlytics.android.c;

public class b_2 extends d.a.a.a.NamedKit {
    public b_2() {
        super("com.crashlytics.sdk.android:answers", "1.4.7.32");
    }
}
