// Stand-in for a crash-reporting kit that only has a name and a version: the reporting service is
// not rebuilt here, so its start-up work has nothing to do.
package io.fabric.sdk.android;

public class NamedKit extends Kit<Boolean> {
    private final String identifier;
    private final String version;

    protected NamedKit(String identifier, String version) {
        this.identifier = identifier;
        this.version = version;
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    protected Boolean doInBackground() {
        return true;
    }
}
