/*
 * AdNetworkSession maps the network's six per-ad-space events one to one onto these calls, after
 * filtering them by ad space.
 */
package com.google.ads.mediation.flurry.impl;

/**
 * Listener that AdNetworkSession calls with the ad network's events for its ad space.
 */
public interface ProviderListener {

    void onAdReceived();

    void onAdFailed();

    void onAdOpened();

    void onAdClosed();

    void onAdClicked();

    void onLeftApplication();
}
