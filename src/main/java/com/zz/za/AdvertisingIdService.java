package com.zz.za;

import android.os.IInterface;

/**
 * The advertising-id service, in process or behind a binder.
 */
public interface AdvertisingIdService extends IInterface {
}
