// Stands in for Tencent VasSonic's SonicRuntime (com.tencent.sonic.sdk), not served.
package com.tencent.sonic.sdk;

import android.content.Context;

import java.io.InputStream;

/**
 * What the host app gives the engine: its User-Agent and the WebView's resource responses.
 */
public abstract class SonicRuntime {
    protected final Context context;

    public SonicRuntime(Context context) {
        this.context = context;
    }

    /** The User-Agent that pages are fetched with. */
    public abstract String getUserAgent();

    /** Wraps fetched bytes as the WebView's resource response. */
    public abstract Object createWebResourceResponse(String mimeType, String encoding, InputStream data);
}
