package com.zz.za;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;

public final class Disposables {
    /**
     * Constructs a Disposable instance from the given {@link Runnable} instance.
     * @param run the Runnable instance, not null
     * @return the Disposable instance
     */
    public static Disposable fromRunnable(Runnable run) {
        // A null runnable is rejected here rather than when disposing.
        ObjectHelper.requireNonNull(run, "run is null");

        return io.reactivex.disposables.Disposables.fromRunnable(run);
    }

    /**
     * Returns a new Disposable built from the default runnable.
     * @return a new Disposable
     */
    public static Disposable empty() {
        // Each call returns a new, not-yet-disposed instance.
        return fromRunnable(Functions.EMPTY_RUNNABLE);
    }

    /**
     * Returns the shared, already disposed Disposable.
     * @return the shared, already disposed Disposable
     */
    public static Disposable disposed() {
        // The same shared instance is returned every time, already disposed.
        return EmptyDisposable.INSTANCE;
    }
}
