// Stand-in for the tasks library's task: the result of work that has succeeded, handed to a
// listener on the main thread.
package b.c.b.a.g;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Task<T> {
    private final T result;

    public Task(T result) {
        this.result = result;
    }

    /** Calls the listener with the result on the main thread. */
    public Task<T> a(Activity activity, e_2<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(result));
        return this;
    }
}
