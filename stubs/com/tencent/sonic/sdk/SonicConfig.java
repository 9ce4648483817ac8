// Stands in for Tencent VasSonic's SonicConfig (com.tencent.sonic.sdk), not served.
package com.tencent.sonic.sdk;

/**
 * The engine's settings; this stand-in's engine has none to set, so its builder gives the default.
 */
public class SonicConfig {

    public static class Builder {
        public SonicConfig build() {
            return new SonicConfig();
        }
    }
}
