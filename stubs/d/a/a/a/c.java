// Stand-in for the crash-reporting library's start: it starts each kit, a group's kits after the
// group, and registers each by its class. The reporting service is not rebuilt here.
package d.a.a.a;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class c {
    private static final Map<Class<?>, i<?>> kits = new HashMap<>();

    /** Starts the kits for the app. */
    public static void a(Context context, i<?>... kits) {
        for (i<?> kit : kits) {
            start(kit);
        }
    }

    /** The started kit of that class, or null. */
    public static <T extends i<?>> T a(Class<T> kitClass) {
        return kitClass.cast(kits.get(kitClass));
    }

    private static void start(i<?> kit) {
        kit.e();
        kits.put(kit.getClass(), kit);
        if (kit instanceof j) {
            for (i<?> child : ((j) kit).a()) {
                start(child);
            }
        }
    }
}
