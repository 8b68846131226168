// Stand-in for the ad network's SDK: the ad sizes that AdNetworkSession fetches.
package com.flurry.android;

public enum FlurryAdSize { BANNER, FULLSCREEN }
