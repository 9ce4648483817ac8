package com.zz.za;

import android.content.Context;
import android.os.Looper;

final class ApiClientBuilder extends com.google.android.gms.common.api.a.a_2 {
    /**
     * apiOptions is not passed on. Only the context, looper, settings and callbacks reach
     * ServiceClient.
     */
    @Override
    public final com.google.android.gms.common.api.a.f a(Context context, Looper looper,
            com.google.android.gms.common.internal.e clientSettings, Object apiOptions,
            com.google.android.gms.common.api.d.b connectionCallbacks,
            com.google.android.gms.common.api.d.c onConnectionFailedListener) {
        return new ServiceClient(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
