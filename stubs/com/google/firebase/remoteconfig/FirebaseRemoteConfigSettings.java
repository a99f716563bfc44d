// Stand-in for the remote config library's settings: they only tune fetching from a real server,
// which this has not, so they hold nothing.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    public static class Builder {
        /** Nothing here depends on developer mode. */
        public Builder setDeveloperModeEnabled(boolean developerMode) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
