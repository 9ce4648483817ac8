// Stands in for Play services' API description: its client builder (a_2) and the client (f).
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.e;

public final class a {

    /**
     * Builds the client of an API for a context and a looper.
     */
    public abstract static class a_2 {
        public abstract f a(Context context, Looper looper, e clientSettings, Object apiOptions,
                            d.b connectionCallbacks, d.c onConnectionFailedListener);
    }

    /**
     * A client of one API.
     */
    public interface f {
    }
}
