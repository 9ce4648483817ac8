/*
 * Supplies the Sonic runtime with the device's default WebView User-Agent. It also wraps streams
 * as WebResourceResponse objects that a WebView can return from request interception.
 */
package com.zz.za;

import android.content.Context;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;

import com.tencent.sonic.sdk.SonicRuntime;

import java.io.InputStream;

/**
 * The Sonic runtime of the app: the WebView's User-Agent and resource responses.
 */
public class SonicRuntimeInitializer extends SonicRuntime {

    public SonicRuntimeInitializer(Context context) {
        super(context);
    }

    @Override
    public String getUserAgent() {
        return WebSettings.getDefaultUserAgent(context);
    }

    @Override
    public Object createWebResourceResponse(String mimeType, String encoding, InputStream data) {
        // The return type is Object because the runtime declares it that way. The stream is handed
        // over unread.
        return new WebResourceResponse(mimeType, encoding, data);
    }
}
