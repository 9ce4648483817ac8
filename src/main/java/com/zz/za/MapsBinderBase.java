package com.zz.za;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder base of the maps delegate stubs: the stub answers for its descriptor in process.
 */
public class MapsBinderBase extends Binder implements IInterface {

    protected MapsBinderBase(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
