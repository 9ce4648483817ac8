/*
 * Turns a raw IBinder into an AdvertisingIdService: a binder from this process yields its own
 * local implementation, and any other binder is wrapped in a proxy that forwards calls over it.
 */
package com.zz.za;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AdvertisingIdStub extends AdsBinderBase implements AdvertisingIdService {
    public static AdvertisingIdService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        } else {
            // queryLocalInterface returns non-null only when the binder lives in this process and
            // was registered under this exact descriptor string.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            return localInterface instanceof AdvertisingIdService ? (AdvertisingIdService)localInterface : new AdvertisingIdServiceProxy(binder);
        }
    }
}
