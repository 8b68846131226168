// Stand-in for the mobile ads SDK: the methods that FlurryAdapter overrides.
package com.google.ads.mediation;

import android.app.Activity;
import android.view.View;

import com.google.ads.AdSize;

/**
 * Unbounded, unlike the SDK's NetworkExtras and MediationServerParameters bounds.
 */
public interface MediationBannerAdapter<ADDITIONAL_PARAMETERS, SERVER_PARAMETERS> extends MediationAdapter<ADDITIONAL_PARAMETERS, SERVER_PARAMETERS> {

    void requestBannerAd(MediationBannerListener listener, Activity activity, SERVER_PARAMETERS serverParameters,
            AdSize adSize, MediationAdRequest adRequest, ADDITIONAL_PARAMETERS extras);

    View getBannerView();
}
