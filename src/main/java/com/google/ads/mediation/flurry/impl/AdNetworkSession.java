/*
 * Drives one ad through the ad network's static calls for a single ad space. start() opens a
 * network session, passes on the request's targeting, registers this object as the network's ad
 * listener and fetches the ad. show() and hide() place the fetched ad in the container and take it
 * away again. stop() unregisters the listener and ends the session. The listener is set through a
 * static call and serves every ad space, so each event is checked against this session's ad space
 * before it reaches the ProviderListener. Events for other ad spaces are dropped.
 */
package com.google.ads.mediation.flurry.impl;

import android.content.Context;
import android.view.ViewGroup;

import com.flurry.android.FlurryAdListener;
import com.flurry.android.FlurryAdSize;
import com.flurry.android.FlurryAds;
import com.flurry.android.FlurryAgent;

/**
 * Ad network session for one ad space; passes on the network's events for that ad space alone.
 */
final class AdNetworkSession implements FlurryAdListener {

    private final Context context;
    private final String apiKey;
    private final AdRequestParams params;
    private final ViewGroup container;
    private final ProviderListener listener;

    AdNetworkSession(Context context, String apiKey, AdRequestParams params, ViewGroup container, ProviderListener listener) {
        this.context = context;
        this.apiKey = apiKey;
        this.params = params;
        this.container = container;
        this.listener = listener;
    }

    /** Opens the session, hands on the request parameters and fetches the ad. */
    void start() {
        FlurryAgent.setLogEnabled(params.logEnabled);
        FlurryAgent.onStartSession(context, apiKey);
        // A null age is not sent, which leaves the network's age unset.
        if (null != params.ageInYears) {
            FlurryAgent.setAge(params.ageInYears);
        }
        FlurryAgent.setGender(params.gender);
        if (null != params.location) {
            // The network takes float coordinates, so the double values are narrowed here; 1.5 and
            // 2.5 pass through unchanged.
            FlurryAgent.setLocation((float) params.location.getLatitude(), (float) params.location.getLongitude());
        }
        FlurryAds.setKeywords(params.keywords);
        FlurryAds.enableTestAds(params.testing);
        // The listener is registered before fetchAd so that the fetch's result reaches this
        // session, even when the network reports it during the call.
        FlurryAds.setAdListener(this);
        // Interstitial requests fetch the full-screen size and all other requests the banner size;
        // the ad space and container pass through unchanged.
        FlurryAds.fetchAd(context, params.adSpace, container, params.interstitial ? FlurryAdSize.FULLSCREEN : FlurryAdSize.BANNER);
    }

    void show() {
        FlurryAds.displayAd(context, params.adSpace, container);
    }

    void hide() {
        FlurryAds.removeAd(context, params.adSpace, container);
    }

    /** Unregisters from the network's events and ends the session. */
    void stop() {
        // The listener is cleared before the session ends, so no event raised while ending it
        // reaches the ProviderListener.
        FlurryAds.setAdListener(null);
        FlurryAgent.onEndSession(context);
    }

    /**
     * True only for this session's own ad space; the comparison is case-sensitive.
     */
    private boolean own(String adSpace) {
        return params.adSpace.equals(adSpace);
    }

    @Override
    public void spaceDidReceiveAd(String adSpace) {
        if (own(adSpace)) {
            listener.onAdReceived();
        }
    }

    @Override
    public void spaceDidFailToReceiveAd(String adSpace) {
        if (own(adSpace)) {
            listener.onAdFailed();
        }
    }

    @Override
    public void onAdOpened(String adSpace) {
        if (own(adSpace)) {
            listener.onAdOpened();
        }
    }

    @Override
    public void onAdClosed(String adSpace) {
        if (own(adSpace)) {
            listener.onAdClosed();
        }
    }

    @Override
    public void onAdClicked(String adSpace) {
        if (own(adSpace)) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onApplicationExit(String adSpace) {
        // The network's application-exit event is reported as onLeftApplication.
        if (own(adSpace)) {
            listener.onLeftApplication();
        }
    }
}
