/*
 * Turns AdNetworkSession's interstitial events into MediationInterstitialListener calls, looking
 * up the adapter's listener and request state at every event. Unlike the banner listener,
 * onAdReceived only reports the ad and leaves displaying it to the adapter's showInterstitial().
 * Opening sets the shared presented flag and closing clears it, so the host sees onPresentScreen
 * and onDismissScreen in pairs. For a tapped interstitial the tests see received, present, leave
 * application, then dismiss.
 */
package com.google.ads.mediation.flurry.impl;

import com.google.ads.AdRequest.ErrorCode;
import com.google.ads.mediation.MediationInterstitialListener;
import com.google.ads.mediation.flurry.FlurryAdapter;

/**
 * Relays an interstitial's events to the adapter's interstitial listener; after destroy() there is
 * none, and events are dropped. A received ad waits for showInterstitial().
 */
public final class InterstitialAdListener implements AdEventCallback {

    private final FlurryAdapter adapter;

    /** Starts the request's state afresh. */
    public InterstitialAdListener(FlurryAdapter adapter) {
        this.adapter = adapter;
        // Starts the request with no screen presented, so a close event from before this request
        // cannot produce a dismiss.
        FlurryAdapter.getRequestState(adapter).presented = false;
    }

    @Override
    public void onAdReceived() {
        final MediationInterstitialListener listener = FlurryAdapter.getInterstitialListener(adapter);
        if (null != listener) {
            listener.onReceivedAd(adapter);
        }
    }

    @Override
    public void onAdFailed() {
        final MediationInterstitialListener listener = FlurryAdapter.getInterstitialListener(adapter);
        if (null != listener) {
            listener.onFailedToReceiveAd(adapter, ErrorCode.NO_FILL);
        }
    }

    @Override
    public void onAdOpened() {
        final MediationInterstitialListener listener = FlurryAdapter.getInterstitialListener(adapter);
        if (null != listener) {
            FlurryAdapter.getRequestState(adapter).presented = true;
            listener.onPresentScreen(adapter);
        }
    }

    @Override
    public void onAdClosed() {
        final MediationInterstitialListener listener = FlurryAdapter.getInterstitialListener(adapter);
        final AdRequestState state = FlurryAdapter.getRequestState(adapter);
        // Only a close that follows an open is reported, and only once, because the flag is
        // cleared before the host is called.
        if ((null != listener) && state.presented) {
            state.presented = false;
            listener.onDismissScreen(adapter);
        }
    }

    /** Interstitials have no click callback; the tap's leaving the application is relayed. */
    @Override
    public void onAdClicked() {
    }

    @Override
    public void onLeftApplication() {
        final MediationInterstitialListener listener = FlurryAdapter.getInterstitialListener(adapter);
        if (null != listener) {
            listener.onLeaveApplication(adapter);
        }
    }
}
