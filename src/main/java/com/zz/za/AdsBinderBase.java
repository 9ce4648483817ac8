package com.zz.za;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder base of the advertising-id service stub: the stub answers for its own descriptor in
 * process.
 */
public class AdsBinderBase extends Binder implements IInterface {

    public AdsBinderBase() {
        attachInterface(this, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
