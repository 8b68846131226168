package com.google.ads.mediation.flurry.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Provider for interstitial ad requests.
 */
public final class InterstitialProvider {
    
    /** String used for debugging. */
    static final String tag = InterstitialProvider.class.getSimpleName();

    /** The ad event callback. */
    final AdEventCallback callback;

    /** The ad container view */
    private final ViewGroup container; 

    /** The ad network request session. */
    private final AdNetworkSession session;

    /** The ad network provider listener. */
    private final ProviderListener listener;

    /** The ad network started state. */
    private boolean started;

    /**
     * Constructs provider with required parameters.
     * 
     * @param context
     * The caller context.
     * 
     * @param apiKey
     * The api key.
     * 
     * @param requestParams
     * The request parameters.
     * 
     * @param callback
     * The ad event callback.
     */
    public InterstitialProvider(Context context, String apiKey, AdRequestParams requestParams, AdEventCallback callback) {
        // Full width, content height, centered horizontally. The session receives this container
        // for the ad.
        this.container = new FrameLayout(context);
        this.container.setLayoutParams(
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.FILL_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER_HORIZONTAL));
        
        // The relay is created before the session because the session constructor takes it.
        this.listener = new InterstitialEventRelay(this);

        this.session = new AdNetworkSession(context, apiKey, requestParams, container, this.listener);

        this.callback = callback;
    }

    /**
     * Starts ad provider.
     */
    public void start() {
        // The guard makes repeated start() calls leave the running session alone.
        if (!this.started) {
            Log.info(tag, "start");
            
            this.started = true;
            
            this.session.start();
        }
    }

    /**
     * Stops ad provider.
     */
    public void stop() {
        if (this.started) {
            Log.info(tag, "stop");
            
            this.session.stop();

            // The flag is cleared only after the session has stopped. From then on, show() and
            // hide() do nothing until start() is called again.
            this.started = false;
        }
    }

    /**
     * Displays ad to the user.
     */
    public void show() {
        // Calls made before start() or after stop() are ignored.
        if (this.started) {
            Log.info(tag, "show");
            
            this.session.show();
        }
    }

    /**
     * Hides ad from the user.
     */
    public void hide() {
        if (this.started) {
            Log.info(tag, "hide");
            
            this.session.hide();
        }
    }
}
