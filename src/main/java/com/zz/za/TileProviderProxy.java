package com.zz.za;

import android.os.IBinder;

/**
 * The tile provider of another process, reached through its binder.
 */
public class TileProviderProxy implements TileProviderDelegate {
    private final IBinder remote;

    public TileProviderProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
