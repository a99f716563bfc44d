// Stand-in for the crash-reporting library's beta kit: the reporting service is not rebuilt here.
package com.crashlytics.android.d;

public class a_2 extends d.a.a.a.NamedKit {
    public a_2() {
        super("com.crashlytics.sdk.android:beta", "1.2.10.27");
    }
}
