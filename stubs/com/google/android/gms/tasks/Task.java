// Stand-in for the tasks library's task: the result of work that has succeeded, handed to a
// listener on the main thread.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Task<T> {
    private final T result;

    public Task(T result) {
        this.result = result;
    }

    /** Calls the listener with the result on the main thread. */
    public Task<T> addOnSuccessListener(Activity activity, OnSuccessListener<T> listener) {
        // Unlike the library, the call still happens when the activity stops first.
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
        return this;
    }
}
