// Stand-in for the mobile ads SDK: the methods that FlurryAdapter overrides.
package com.google.ads.mediation;

import android.app.Activity;

/**
 * Unbounded, unlike the SDK's NetworkExtras and MediationServerParameters bounds.
 */
public interface MediationInterstitialAdapter<ADDITIONAL_PARAMETERS, SERVER_PARAMETERS> extends MediationAdapter<ADDITIONAL_PARAMETERS, SERVER_PARAMETERS> {

    void requestInterstitialAd(MediationInterstitialListener listener, Activity activity, SERVER_PARAMETERS serverParameters,
            MediationAdRequest adRequest, ADDITIONAL_PARAMETERS extras);

    void showInterstitial();
}
