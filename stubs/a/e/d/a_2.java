// Stand-in for the support library's context helpers, handed on to the platform.
package a.e.d;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class a_2 {
    /** The drawable of that id. */
    public static Drawable c(Context context, int id) {
        return context.getDrawable(id);
    }
}
