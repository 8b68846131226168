// Stand-in for the mobile ads SDK: the methods that FlurryAdapter overrides.
package com.google.ads.mediation;

/**
 * Unbounded here; the SDK bounds these to NetworkExtras and MediationServerParameters.
 */
public interface MediationAdapter<ADDITIONAL_PARAMETERS, SERVER_PARAMETERS> {

    Class<ADDITIONAL_PARAMETERS> getAdditionalParametersType();

    Class<SERVER_PARAMETERS> getServerParametersType();

    void destroy();
}
