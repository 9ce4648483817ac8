package com.zz.za;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.a;
import com.google.android.gms.common.api.d;
import com.google.android.gms.common.internal.e;

/**
 * The API client that ApiClientBuilder builds: it keeps what it runs with.
 */
final class ServiceClient implements a.f {
    final Context context;
    final Looper looper;
    final e clientSettings;
    final d.b connectionCallbacks;
    final d.c onConnectionFailedListener;

    ServiceClient(Context context, Looper looper, e clientSettings, d.b connectionCallbacks,
                  d.c onConnectionFailedListener) {
        this.context = context;
        this.looper = looper;
        this.clientSettings = clientSettings;
        this.connectionCallbacks = connectionCallbacks;
        this.onConnectionFailedListener = onConnectionFailedListener;
    }
}
