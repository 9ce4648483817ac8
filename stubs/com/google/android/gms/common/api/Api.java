// Stands in for Play services' API description: its client builder and the client.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;

public final class Api {

    /**
     * Builds the client of an API for a context and a looper.
     */
    public abstract static class AbstractClientBuilder {
        public abstract Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object apiOptions,
                                           GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                                           GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener);
    }

    /**
     * A client of one API.
     */
    public interface Client {
    }
}
