/*
 * Base for binder-backed tile providers: subclasses register under the tile provider descriptor,
 * and asInterface returns the local delegate for an in-process binder or a proxy otherwise.
 */
package com.zz.za;

import android.os.IBinder;
import android.os.IInterface;

public abstract class TileProviderStub extends MapsBinderBase implements TileProviderDelegate {
    public static TileProviderDelegate asInterface(IBinder binder) {
        if(binder == null) {
            return null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
            return localInterface instanceof TileProviderDelegate ? (TileProviderDelegate) localInterface : new TileProviderProxy(binder);
        }
    }

    protected TileProviderStub() {
        // Passes the same descriptor string that asInterface queries on the binder.
        super("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
    }
}
