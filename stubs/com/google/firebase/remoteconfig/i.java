// Stand-in for the remote config library's settings: they only tune fetching from a real server,
// which this has not, so they hold nothing.
package com.google.firebase.remoteconfig;

public class i {
    public static class b_2 {
        /** Developer mode; nothing here depends on it. */
        public b_2 a(boolean developerMode) {
            return this;
        }

        /** Builds the settings. */
        public i a() {
            return new i();
        }
    }
}
