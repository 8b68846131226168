/*
 * Chooses which of the network's two served banner sizes fits a requested AdSize, gives the ad
 * space for that size, and converts a gender to the network's byte value. findAdSpace expects a
 * size that findPreferredSize returned, because it matches by object identity.
 */
package com.google.ads.mediation.flurry.impl;

import android.content.Context;

import com.flurry.android.FlurryAgent;
import com.google.ads.AdRequest.Gender;
import com.google.ads.AdSize;

/**
 * Maps requested ad sizes to the ad network's served sizes and ad spaces.
 */
public final class AdSizeMapper {

    /** Served sizes, largest first, and their ad spaces. */
    private static final AdSize[] sizes = {AdSize.IAB_LEADERBOARD, AdSize.BANNER};
    /**
     * Parallel to sizes: entry i is the ad space of sizes[i], so both arrays must keep the same
     * order and length.
     */
    private static final String[] adSpaces = {"LEADERBOARD_ANDROID", "BANNER_ANDROID"};

    private final Context context;

    public AdSizeMapper(Context context) {
        this.context = context;
    }

    /** Returns the largest served size that fits the requested one (full width is the screen's), or null. */
    public AdSize findPreferredSize(AdSize size) {
        // A full-width request uses the screen width in dp. For example, SMART_BANNER on an 800dp
        // screen tries the 728x90 leaderboard first; 728 <= 800 and the height is auto, so it is
        // chosen. A 160x600 skyscraper is narrower than both 728 and 320, so the result is null.
        final int width = size.isFullWidth() ? context.getResources().getConfiguration().screenWidthDp : size.getWidth();
        for (AdSize served : sizes) {
            if ((served.getWidth() <= width) && (size.isAutoHeight() || (served.getHeight() <= size.getHeight()))) {
                return served;
            }
        }
        return null;
    }

    /** Returns the ad space of a served size, or null. */
    public String findAdSpace(AdSize size) {
        for (int i = 0; i < sizes.length; i++) {
            // A reference comparison, so only the constant objects in sizes match; any other
            // AdSize object gives null.
            if (sizes[i] == size) {
                return adSpaces[i];
            }
        }
        return null;
    }

    /** Returns the ad network's value for a gender. */
    public static byte mapGender(Gender gender) {
        if (Gender.MALE == gender) {
            return FlurryAgent.MALE;
        }
        // A null gender, like UNKNOWN, maps to FlurryAgent.UNKNOWN.
        return (Gender.FEMALE == gender) ? FlurryAgent.FEMALE : FlurryAgent.UNKNOWN;
    }
}
