/*
 * Client builder for the com.google.android.gms Api machinery: each buildClient call creates a new
 * ServiceClient tied to the given context, looper, settings and connection callbacks.
 */
package com.zz.za;

import android.content.Context;
import android.os.Looper;

final class ApiClientBuilder extends com.google.android.gms.common.api.Api.AbstractClientBuilder {
    @Override
    public final com.google.android.gms.common.api.Api.Client buildClient(Context context, Looper looper,
            com.google.android.gms.common.internal.ClientSettings clientSettings, Object apiOptions,
            com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // Only context, looper, settings and the two callbacks reach ServiceClient; apiOptions is
        // not forwarded.
        return new ServiceClient(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
