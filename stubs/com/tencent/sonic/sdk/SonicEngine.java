// Stands in for Tencent VasSonic's SonicEngine (com.tencent.sonic.sdk), not served.
package com.tencent.sonic.sdk;

/**
 * The one engine per process, made once with the host's runtime; it opens sessions.
 */
public class SonicEngine {
    private static SonicEngine instance;

    private final SonicRuntime runtime;

    private SonicEngine(SonicRuntime runtime) {
        this.runtime = runtime;
    }

    public static synchronized boolean isGetInstanceAllowed() {
        return instance != null;
    }

    public static synchronized SonicEngine createInstance(SonicRuntime runtime, SonicConfig config) {
        if (instance == null) {
            instance = new SonicEngine(runtime);
        }
        return instance;
    }

    public static synchronized SonicEngine getInstance() {
        if (instance == null) {
            throw new IllegalStateException("createInstance must be called before getInstance");
        }
        return instance;
    }

    /**
     * A session that starts fetching the URL at once; null for a URL that is not http(s).
     */
    public SonicSession createSession(String url, SonicSessionConfig config) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return null;
        }
        return new SonicSession(url, config, runtime);
    }
}
