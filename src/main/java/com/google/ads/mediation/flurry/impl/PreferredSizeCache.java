package com.google.ads.mediation.flurry.impl;

/**
 * Cache of preferred ad sizes; FlurryAdapter only creates it.
 */
public final class PreferredSizeCache {
}
