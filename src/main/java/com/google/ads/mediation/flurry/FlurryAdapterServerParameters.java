package com.google.ads.mediation.flurry;

/**
 * Server parameters that the mediation SDK creates from {@link FlurryAdapter#getServerParametersType()}
 * and fills from the ad network's server configuration.
 */
public final class FlurryAdapterServerParameters {

    /** The ad network's api key. */
    public String projectApiKey;

    /** The ad space, or null to let the adapter choose it. */
    public String adSpaceName;
}
