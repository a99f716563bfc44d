// Stand-in for the crash-reporting library's start: it starts each kit, a group's kits after the
// group, and registers each by its class. The reporting service is not rebuilt here.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Fabric {
    private static final Map<Class<?>, Kit<?>> kits = new HashMap<>();

    /** Starts the kits for the app. */
    public static void with(Context context, Kit<?>... kits) {
        for (Kit<?> kit : kits) {
            start(kit);
        }
    }

    /** The started kit of that class, or null. */
    public static <T extends Kit<?>> T getKit(Class<T> kitClass) {
        return kitClass.cast(kits.get(kitClass));
    }

    private static void start(Kit<?> kit) {
        // Runs on the calling thread, where the library does a kit's start-up work in the
        // background.
        kit.doInBackground();
        kits.put(kit.getClass(), kit);
        if (kit instanceof KitGroup) {
            for (Kit<?> child : ((KitGroup) kit).getKits()) {
                start(child);
            }
        }
    }
}
