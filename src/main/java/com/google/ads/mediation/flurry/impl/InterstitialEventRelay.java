/*
 * Forwards each of the six events unchanged to the provider's callback field. The field is read at
 * the moment of each event, so the event goes to whichever callback is set then, not to the one
 * set when the relay was made.
 */
package com.google.ads.mediation.flurry.impl;

/**
 * Hands the ad network's events for an interstitial to its provider's callback.
 */
final class InterstitialEventRelay implements ProviderListener {

    private final InterstitialProvider provider;

    InterstitialEventRelay(InterstitialProvider provider) {
        this.provider = provider;
    }

    public void onAdReceived() {
        provider.callback.onAdReceived();
    }

    public void onAdFailed() {
        provider.callback.onAdFailed();
    }

    public void onAdOpened() {
        provider.callback.onAdOpened();
    }

    public void onAdClosed() {
        provider.callback.onAdClosed();
    }

    public void onAdClicked() {
        provider.callback.onAdClicked();
    }

    public void onLeftApplication() {
        provider.callback.onLeftApplication();
    }
}
