package com.zz.za;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.garvera.common.CommonApp;

/**
 * The monitor that a payment's screens notify when they leave their result, and the shared
 * Volley queue.
 */
public class LockHolder {
    public static final Object lock = new Object();
    public static RequestQueue requestQueue = Volley.newRequestQueue(CommonApp.getContext());
}
