package com.google.ads.mediation.flurry.impl;

/**
 * State that the listeners keep across one request's events; each listener resets it.
 */
public final class AdRequestState {

    /** Whether the request's full screen is shown, so that onDismissScreen follows onPresentScreen. */
    boolean presented;
}
