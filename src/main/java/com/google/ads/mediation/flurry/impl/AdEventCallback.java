package com.google.ads.mediation.flurry.impl;

/**
 * Callback that providers hand an ad's events to; it takes them as a ProviderListener does.
 */
public interface AdEventCallback extends ProviderListener {
}
