// Stand-in for the crash-reporting library's answers kit: the reporting service is not rebuilt here.
package com.crashlytics.android.answers;

import io.fabric.sdk.android.NamedKit;

public class Answers extends NamedKit {
    public Answers() {
        super("com.crashlytics.sdk.android:answers", "1.4.7.32");
    }
}
