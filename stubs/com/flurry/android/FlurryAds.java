// Stand-in for the ad network's SDK: the members AdNetworkSession calls. A fetch succeeds in a session with an api
// key; an ad is a plain view naming its ad space. Events go to the listener from the call that causes them.
package com.flurry.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Ads here never come from a network: unlike the real SDK, which requests them from its ad server,
 * a fetch checks only the api key that FlurryAgent holds, and test mode only changes the view's
 * label.
 */
public final class FlurryAds {

    private static final String tag = "FlurryAds";

    private static FlurryAdListener listener;
    private static boolean testAds;

    /** Fetched ads not yet displayed, by ad space. */
    private static final Map<String, FlurryAdSize> fetched = new HashMap<>();

    /** Displayed ads' views, by ad space. */
    private static final Map<String, View> shown = new HashMap<>();

    public static void setAdListener(FlurryAdListener adListener) {
        listener = adListener;
    }

    public static void enableTestAds(boolean enable) {
        Log.i(tag, "test ads: " + enable);
        testAds = enable;
    }

    public static void setKeywords(Set<String> keywords) {
        Log.i(tag, "keywords: " + keywords);
    }

    public static void fetchAd(Context context, String adSpace, ViewGroup container, FlurryAdSize size) {
        Log.i(tag, "fetch " + size + " ad for ad space: " + adSpace);
        if ((null == FlurryAgent.apiKey) || FlurryAgent.apiKey.isEmpty()) {
            listener.spaceDidFailToReceiveAd(adSpace);
            return;
        }
        fetched.put(adSpace, size);
        listener.spaceDidReceiveAd(adSpace);
    }

    public static void displayAd(final Context context, final String adSpace, final ViewGroup container) {
        final FlurryAdSize size = fetched.remove(adSpace);
        if (null == size) {
            return;
        }
        final TextView view = new TextView(context);
        view.setText((testAds ? "Test ad: " : "Ad: ") + adSpace);
        view.setOnClickListener(v -> {
            listener.onAdClicked(adSpace);
            listener.onApplicationExit(adSpace);
            if (FlurryAdSize.FULLSCREEN == size) {
                removeAd(context, adSpace, container);
            }
        });
        shown.put(adSpace, view);
        Log.i(tag, "display ad: " + view.getText());
        if (FlurryAdSize.FULLSCREEN == size) {
            ((Activity) context).addContentView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            listener.onAdOpened(adSpace);
        } else {
            container.addView(view);
        }
    }

    public static void removeAd(Context context, String adSpace, ViewGroup container) {
        final View view = shown.remove(adSpace);
        if (null == view) {
            return;
        }
        final ViewGroup parent = (ViewGroup) view.getParent();
        parent.removeView(view);
        if (parent != container) {
            listener.onAdClosed(adSpace);
        }
    }
}
