package com.zz.za;

/**
 * The settings that Analytics.init applies.
 */
public class Config {
    /** Events per upload to the analytics backend; init raises it to at least 3. */
    private int threshold;
    private boolean logEnabled;
    private int mode;
    private int acid;
    private String channel;
    /** Turns on automatic page tracking (see FeatureInitializer). */
    private boolean featureEnabled;

    public int getThreshold() {
        return threshold;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getAcid() {
        return acid;
    }

    public void setAcid(int acid) {
        this.acid = acid;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public boolean isFeatureEnabled() {
        return featureEnabled;
    }

    public void setFeatureEnabled(boolean featureEnabled) {
        this.featureEnabled = featureEnabled;
    }
}
