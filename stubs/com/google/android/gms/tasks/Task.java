// Stands in for Google Play services' Task (com.google.android.gms.tasks), not served.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * The completed result of a Google Pay call: a result, or the exception it failed with.
 */
public class Task<T> {
    private final T result;
    private final Exception exception;

    public Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** Whether the call succeeded. */
    public boolean isSuccessful() {
        return exception == null;
    }

    /** The exception the call failed with, or null. */
    public Exception getException() {
        return exception;
    }

    public T getResult() {
        return result;
    }

    /**
     * Tells the listener on the main thread, unless the activity it is scoped to is gone by then.
     */
    public Task<T> addOnCompleteListener(final Activity activity, final OnCompleteListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!activity.isDestroyed()) {
                listener.onComplete(this);
            }
        });
        return this;
    }
}
