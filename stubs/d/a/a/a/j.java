// Stand-in for the crash-reporting library's kit group.
package d.a.a.a;

import java.util.Collection;

public interface j {
    /** The kits of the group. */
    Collection<? extends i> a();
}
