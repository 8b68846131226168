/*
 * Wraps an AdNetworkSession for a banner and guards it with a started flag. start() and stop() act
 * only when the state changes, so repeated calls do nothing. show() and hide() are ignored unless
 * the session is running. Each call that acts writes an info line under the class's simple name,
 * which appears only when Log's level allows info.
 */
package com.google.ads.mediation.flurry.impl;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Provider for banner ad requests.
 */
public final class BannerProvider {

    /** String used for debugging. */
    static final String tag = BannerProvider.class.getSimpleName();

    /** The ad network request session. */
    private final AdNetworkSession session;

    /** The ad network started state. */
    private boolean started;

    /** Constructs provider; the callback takes the session's events as they come. */
    public BannerProvider(Context context, String apiKey, AdRequestParams requestParams, ViewGroup container, AdEventCallback callback) {
        // The session is only built here; nothing reaches the network until start().
        this.session = new AdNetworkSession(context, apiKey, requestParams, container, callback);
    }

    /** Starts ad provider. */
    public void start() {
        if (!this.started) {
            Log.info(tag, "start");
            this.started = true;
            this.session.start();
        }
    }

    /** Stops ad provider. */
    public void stop() {
        if (this.started) {
            Log.info(tag, "stop");
            this.session.stop();
            // Cleared after stopping, so show() and hide() do nothing until start() is called
            // again.
            this.started = false;
        }
    }

    /** Displays ad in the banner container. */
    public void show() {
        if (this.started) {
            Log.info(tag, "show");
            this.session.show();
        }
    }

    /** Removes ad from the banner container. */
    public void hide() {
        if (this.started) {
            Log.info(tag, "hide");
            this.session.hide();
        }
    }
}
