/*
 * Holds the context, looper, client settings and the two connection listeners it is built with, in
 * package-visible final fields that code in this package reads after construction.
 */
package com.zz.za;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

/**
 * The API client that ApiClientBuilder builds: it keeps what it runs with.
 */
final class ServiceClient implements Api.Client {
    final Context context;
    final Looper looper;
    final ClientSettings clientSettings;
    final GoogleApiClient.ConnectionCallbacks connectionCallbacks;
    final GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener;

    /**
     * The arguments are kept as given, with no null checks, so a null shows up only when a caller
     * reads the field.
     */
    ServiceClient(Context context, Looper looper, ClientSettings clientSettings, GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                  GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        this.context = context;
        this.looper = looper;
        this.clientSettings = clientSettings;
        this.connectionCallbacks = connectionCallbacks;
        this.onConnectionFailedListener = onConnectionFailedListener;
    }
}
