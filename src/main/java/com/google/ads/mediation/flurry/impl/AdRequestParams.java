/*
 * Carries one request's targeting from the adapter to AdNetworkSession, whose start() reads these
 * package-private fields directly. The ad space and interstitial flag are fixed at construction.
 * The other fields are set afterwards and keep Java's defaults when left unset.
 */
package com.google.ads.mediation.flurry.impl;

import android.location.Location;

import java.util.Set;

/**
 * Request parameters that AdNetworkSession hands on to the ad network.
 */
public final class AdRequestParams {

    final String adSpace;
    final boolean interstitial;
    /**
     * Null means no age is sent to the network.
     */
    Integer ageInYears;
    /**
     * Already in the network's byte encoding and passed to FlurryAgent.setGender as it is.
     */
    byte gender;
    Location location;
    Set<String> keywords;
    boolean testing;
    boolean logEnabled;

    public AdRequestParams(String adSpace, boolean interstitial) {
        this.adSpace = adSpace;
        this.interstitial = interstitial;
    }

    public void setAgeInYears(Integer ageInYears) {
        this.ageInYears = ageInYears;
    }

    public void setGender(byte gender) {
        this.gender = gender;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setKeywords(Set<String> keywords) {
        this.keywords = keywords;
    }

    public void setTesting(boolean testing) {
        this.testing = testing;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }
}
