// Stand-in for the remote config library: the config server is not rebuilt here. Its served values
// are the map "served", empty unless a test fills it, so by default the defaults stand.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    public final Map<String, Object> served = new HashMap<>();
    private final Map<String, Object> defaults = new HashMap<>();
    private Map<String, Object> fetched;
    private Map<String, Object> active = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Takes the settings; they only tune fetching from a real server, which this has not. */
    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
    }

    public void setDefaults(Map<String, Object> defaults) {
        this.defaults.putAll(defaults);
    }

    /** Fetches the served values. */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        // The cache expiration is ignored: every call copies the served values at once, where the
        // library may reuse a recent fetch.
        fetched = new HashMap<>(served);
        return new Task<>(null);
    }

    /** Makes the last fetched values the active ones; false when nothing new was fetched. */
    public boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        active = fetched;
        fetched = null;
        return true;
    }

    /** The active value, else the default, else 0, as a long. */
    public long getLong(String key) {
        Object value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        return value == null ? 0 : ((Number) value).longValue();
    }
}
