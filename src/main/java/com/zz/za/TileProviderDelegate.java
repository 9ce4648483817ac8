package com.zz.za;

import android.os.IInterface;

/**
 * The tile provider of a map, in process or behind a binder.
 */
public interface TileProviderDelegate extends IInterface {
}
