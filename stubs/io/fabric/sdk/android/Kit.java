// Stand-in for the crash-reporting library's kit: the reporting service is not rebuilt here.
package io.fabric.sdk.android;

public abstract class Kit<Result> {
    public abstract String getIdentifier();

    public abstract String getVersion();

    /** The kit's start-up work. */
    protected abstract Result doInBackground();
}
