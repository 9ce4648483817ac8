// Stands in for Tencent VasSonic's SonicSessionClient (com.tencent.sonic.sdk), not served.
package com.tencent.sonic.sdk;

/**
 * The host's side of a session: it loads what the session hands it and passes the WebView's page
 * events and resource requests to the session.
 */
public abstract class SonicSessionClient {
    SonicSession session;

    /** Loads the URL that the session hands over. */
    public abstract void loadUrl(String url);

    /** The client can load now: the session hands it its page. */
    public void clientReady() {
        session.onClientReady();
    }

    public void pageFinish(String url) {
        session.onPageFinish(url);
    }

    /** The fetched page for the session's URL (a resource response from the runtime), else null. */
    public Object requestResource(String url) {
        return session.requestResource(url);
    }
}
