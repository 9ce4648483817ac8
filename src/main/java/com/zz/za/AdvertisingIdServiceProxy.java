package com.zz.za;

import android.os.IBinder;

/**
 * The advertising-id service of another process, reached through its binder.
 */
public class AdvertisingIdServiceProxy implements AdvertisingIdService {
    private final IBinder remote;

    public AdvertisingIdServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
