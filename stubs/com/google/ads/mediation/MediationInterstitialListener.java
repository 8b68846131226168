// Stand-in for the mobile ads SDK: the callbacks that the adapter calls.
package com.google.ads.mediation;

import com.google.ads.AdRequest.ErrorCode;

public interface MediationInterstitialListener {

    void onReceivedAd(MediationInterstitialAdapter<?, ?> adapter);

    void onFailedToReceiveAd(MediationInterstitialAdapter<?, ?> adapter, ErrorCode error);

    void onPresentScreen(MediationInterstitialAdapter<?, ?> adapter);

    void onDismissScreen(MediationInterstitialAdapter<?, ?> adapter);

    void onLeaveApplication(MediationInterstitialAdapter<?, ?> adapter);
}
