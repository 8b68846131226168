// Stand-in for the ad network's SDK: the events it reports, each for an ad space.
package com.flurry.android;

public interface FlurryAdListener {

    void spaceDidReceiveAd(String adSpace);

    void spaceDidFailToReceiveAd(String adSpace);

    void onAdOpened(String adSpace);

    void onAdClosed(String adSpace);

    void onAdClicked(String adSpace);

    void onApplicationExit(String adSpace);
}
