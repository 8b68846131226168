// Stand-in for the mobile ads SDK: the callbacks that the adapter calls.
package com.google.ads.mediation;

import com.google.ads.AdRequest.ErrorCode;

public interface MediationBannerListener {

    void onReceivedAd(MediationBannerAdapter<?, ?> adapter);

    void onFailedToReceiveAd(MediationBannerAdapter<?, ?> adapter, ErrorCode error);

    void onPresentScreen(MediationBannerAdapter<?, ?> adapter);

    void onDismissScreen(MediationBannerAdapter<?, ?> adapter);

    void onLeaveApplication(MediationBannerAdapter<?, ?> adapter);

    void onClick(MediationBannerAdapter<?, ?> adapter);
}
