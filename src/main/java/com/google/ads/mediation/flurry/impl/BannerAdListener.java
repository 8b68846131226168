/*
 * Turns AdNetworkSession's banner events into MediationBannerListener calls. At every event it
 * fetches the adapter's current banner listener, request state and provider through
 * FlurryAdapter's static accessors instead of holding them. A received ad is shown in the banner
 * container before the host hears of it. The shared presented flag pairs each onDismissScreen with
 * an earlier onPresentScreen.
 */
package com.google.ads.mediation.flurry.impl;

import com.google.ads.AdRequest.ErrorCode;
import com.google.ads.mediation.MediationBannerListener;
import com.google.ads.mediation.flurry.FlurryAdapter;

/**
 * Relays a banner's events to the adapter's banner listener; after destroy() there is none, and
 * events are dropped.
 */
public final class BannerAdListener implements AdEventCallback {

    private final FlurryAdapter adapter;

    /** Starts the request's state afresh. */
    public BannerAdListener(FlurryAdapter adapter) {
        this.adapter = adapter;
        // Resets the flag shared through the adapter, so a close left over from an earlier request
        // cannot be reported as a dismiss for this one.
        FlurryAdapter.getRequestState(adapter).presented = false;
    }

    @Override
    public void onAdReceived() {
        final MediationBannerListener listener = FlurryAdapter.getBannerListener(adapter);
        if (null != listener) {
            // Showing first means the banner view already holds the ad when onReceivedAd runs.
            FlurryAdapter.getBannerProvider(adapter).show();
            listener.onReceivedAd(adapter);
        }
    }

    @Override
    public void onAdFailed() {
        final MediationBannerListener listener = FlurryAdapter.getBannerListener(adapter);
        if (null != listener) {
            listener.onFailedToReceiveAd(adapter, ErrorCode.NO_FILL);
        }
    }

    @Override
    public void onAdOpened() {
        final MediationBannerListener listener = FlurryAdapter.getBannerListener(adapter);
        if (null != listener) {
            FlurryAdapter.getRequestState(adapter).presented = true;
            listener.onPresentScreen(adapter);
        }
    }

    @Override
    public void onAdClosed() {
        final MediationBannerListener listener = FlurryAdapter.getBannerListener(adapter);
        final AdRequestState state = FlurryAdapter.getRequestState(adapter);
        // A close with no open before it, or a second close, is dropped; clearing the flag before
        // the callback allows exactly one dismiss per open.
        if ((null != listener) && state.presented) {
            state.presented = false;
            listener.onDismissScreen(adapter);
        }
    }

    @Override
    public void onAdClicked() {
        final MediationBannerListener listener = FlurryAdapter.getBannerListener(adapter);
        if (null != listener) {
            listener.onClick(adapter);
        }
    }

    @Override
    public void onLeftApplication() {
        final MediationBannerListener listener = FlurryAdapter.getBannerListener(adapter);
        if (null != listener) {
            listener.onLeaveApplication(adapter);
        }
    }
}
