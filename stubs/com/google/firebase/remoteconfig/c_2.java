// Stand-in for the remote config library: the config server is not rebuilt here. Its served values
// are the map "served", empty unless a test fills it, so by default the defaults stand.
package com.google.firebase.remoteconfig;

import b.c.b.a.g.Task;

import java.util.HashMap;
import java.util.Map;

public class c_2 {
    private static c_2 instance;

    public final Map<String, Object> served = new HashMap<>();
    private final Map<String, Object> defaults = new HashMap<>();
    private Map<String, Object> fetched;
    private Map<String, Object> active = new HashMap<>();

    /** The one instance. */
    public static synchronized c_2 c() {
        if (instance == null) {
            instance = new c_2();
        }
        return instance;
    }

    /** Takes the settings; they only tune fetching from a real server, which this has not. */
    public void a(i settings) {
    }

    /** Sets the defaults. */
    public void a(Map<String, Object> defaults) {
        this.defaults.putAll(defaults);
    }

    /** Fetches the served values. */
    public Task<Void> a(long cacheExpirationSeconds) {
        fetched = new HashMap<>(served);
        return new Task<>(null);
    }

    /** Makes the last fetched values the active ones; false when nothing new was fetched. */
    public boolean a() {
        if (fetched == null) {
            return false;
        }
        active = fetched;
        fetched = null;
        return true;
    }

    /** The active value, else the default, else 0, as a long. */
    public long a(String key) {
        Object value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        return value == null ? 0 : ((Number) value).longValue();
    }
}
