// Stand-in for the crash-reporting library's beta kit: the reporting service is not rebuilt here.
package com.crashlytics.android.beta;

import io.fabric.sdk.android.NamedKit;

public class Beta extends NamedKit {
    public Beta() {
        super("com.crashlytics.sdk.android:beta", "1.2.10.27");
    }
}
