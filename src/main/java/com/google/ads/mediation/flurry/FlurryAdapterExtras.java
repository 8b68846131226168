/*
 * Holds two optional settings that the application sets and the adapter reads. One is an ad space
 * that, when not null, wins over the server parameters' ad space. The other is whether logging is
 * on.
 */
package com.google.ads.mediation.flurry;

/**
 * Extra request parameters that an application hands to the ad request.
 */
public final class FlurryAdapterExtras {

    /** The ad space, which takes precedence over the server parameters. */
    private String adSpace;

    /** The adapter's and the ad network's logging. */
    private boolean logEnabled;

    public String getAdSpace() {
        return adSpace;
    }

    public void setAdSpace(String adSpace) {
        this.adSpace = adSpace;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }
}
