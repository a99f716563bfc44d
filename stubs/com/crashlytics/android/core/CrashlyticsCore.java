// Stand-in for the crash-reporting library's core kit: the reporting service is not rebuilt here.
package com.crashlytics.android.core;

import io.fabric.sdk.android.NamedKit;

public class CrashlyticsCore extends NamedKit {
    public CrashlyticsCore() {
        super("com.crashlytics.sdk.android:crashlytics-core", "2.7.0.33");
    }
}
