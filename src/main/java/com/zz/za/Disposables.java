package com.zz.za;

import io.reactivex.internal.disposables.EmptyDisposable;

public final class Disposables {
    /**
     * Constructs a Disposable instance from the given {@link Runnable} instance.
     * @param run the Runnable instance, not null
     * @return the Disposable instance
     */
    public static RxDisposable fromRunnable(Runnable run) {
        // A null runnable is rejected here rather than when disposing.
        Preconditions.checkNotNull(run, "run is null");

        return new RunnableDisposable(run);
    }

    /**
     * Returns a new RxDisposable built from the default runnable.
     * @return a new RxDisposable
     */
    public static RxDisposable empty() {
        // Each call returns a new, not-yet-disposed instance.
        return fromRunnable(Actions.DEFAULT_RUNNABLE);
    }

    /**
     * Returns the shared, already disposed RxDisposable.
     * @return the shared, already disposed RxDisposable
     */
    public static RxDisposable disposed() {
        // The same shared instance is returned every time, already disposed.
        return EmptyDisposable.INSTANCE;
    }
}
