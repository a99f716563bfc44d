// Stand-in for the crash-reporting library's core kit: the reporting service is not rebuilt here.
package com.crashlytics.android.e;

public class l extends d.a.a.a.NamedKit {
    public l() {
        super("com.crashlytics.sdk.android:crashlytics-core", "2.7.0.33");
    }
}
