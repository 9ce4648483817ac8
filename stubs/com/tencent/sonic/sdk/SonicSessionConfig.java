// Stands in for Tencent VasSonic's SonicSessionConfig (com.tencent.sonic.sdk), not served.
package com.tencent.sonic.sdk;

/**
 * A session's settings: how long its page fetch may take.
 */
public class SonicSessionConfig {
    final int connectTimeoutMillis = 5000;
    final int readTimeoutMillis = 15000;

    public static class Builder {
        public SonicSessionConfig build() {
            return new SonicSessionConfig();
        }
    }
}
