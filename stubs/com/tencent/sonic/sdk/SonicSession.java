// Stands in for Tencent VasSonic's SonicSession (com.tencent.sonic.sdk), not served: it fetches its URL
// while the page is set up, hands the bound client the page to load, and serves the fetched bytes from
// requestResource for that URL (null for any other).
package com.tencent.sonic.sdk;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * One page load sped up by fetching the page in parallel with the WebView's start.
 */
public class SonicSession {
    private final String url;
    private final SonicSessionConfig config;
    private final SonicRuntime runtime;
    private final CountDownLatch fetched = new CountDownLatch(1);
    private volatile byte[] page;
    private volatile String mimeType = "text/html";
    private volatile String encoding = "utf-8";
    private volatile boolean finished;
    private volatile boolean destroyed;
    private SonicSessionClient client;

    SonicSession(String url, SonicSessionConfig config, SonicRuntime runtime) {
        this.url = url;
        this.config = config;
        this.runtime = runtime;
        new Thread(this::fetch, "SonicSession").start();
    }

    private void fetch() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(config.connectTimeoutMillis);
            connection.setReadTimeout(config.readTimeoutMillis);
            connection.setRequestProperty("User-Agent", runtime.getUserAgent());
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                String contentType = connection.getContentType();
                if (contentType != null) {
                    String[] parts = contentType.split(";");
                    mimeType = parts[0].trim();
                    for (String part : parts) {
                        if (part.trim().toLowerCase().startsWith("charset=")) {
                            encoding = part.trim().substring("charset=".length());
                        }
                    }
                }
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                    page = out.toByteArray();
                }
            }
            connection.disconnect();
        } catch (IOException e) {
            // Left unfetched: requestResource answers null and the WebView loads the page itself.
        } finally {
            fetched.countDown();
        }
    }

    public void bindClient(SonicSessionClient client) {
        this.client = client;
        client.session = this;
    }

    public SonicSessionClient getSessionClient() {
        return client;
    }

    void onClientReady() {
        if (!destroyed) {
            client.loadUrl(url);
        }
    }

    /**
     * Once the session's page has finished, the WebView loads that URL again by itself.
     */
    void onPageFinish(String url) {
        if (this.url.equals(url)) {
            finished = true;
        }
    }

    Object requestResource(String url) {
        if (destroyed || finished || !this.url.equals(url)) {
            return null;
        }
        try {
            fetched.await(config.connectTimeoutMillis + config.readTimeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
        byte[] bytes = page;
        return bytes == null || destroyed ? null : runtime.createWebResourceResponse(mimeType, encoding, new ByteArrayInputStream(bytes));
    }

    public void destroy() {
        destroyed = true;
        page = null;
        client = null;
    }
}
