package com.zz.za;

import android.webkit.WebView;

import com.tencent.sonic.sdk.SonicSessionClient;

/**
 * The Sonic session client of a browser page: loads what the session hands it into the page's WebView.
 */
public class SonicSessionClientImpl extends SonicSessionClient {
    private WebView webView;

    public void bindWebView(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }
}
