// Stand-in for the remote config library's settings.
package com.google.firebase.remoteconfig;

public class i {
    final boolean developerMode;

    i(boolean developerMode) {
        this.developerMode = developerMode;
    }

    public static class b_2 {
        private boolean developerMode;

        /** Sets developer mode. */
        public b_2 a(boolean developerMode) {
            this.developerMode = developerMode;
            return this;
        }

        /** Builds the settings. */
        public i a() {
            return new i(developerMode);
        }
    }
}
