// Stand-in for the ad network's SDK: the members AdNetworkSession calls. It keeps the api key and logs what it gets.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent {

    private static final String tag = "FlurryAgent";

    /** Values of setGender. */
    public static final byte UNKNOWN = -1, FEMALE = 0, MALE = 1;

    /** The open session's api key, or null. */
    static String apiKey;

    public static void onStartSession(Context context, String apiKey) {
        Log.i(tag, "start session, api key: " + apiKey);
        FlurryAgent.apiKey = apiKey;
    }

    public static void onEndSession(Context context) {
        Log.i(tag, "end session");
        apiKey = null;
    }

    public static void setLogEnabled(boolean enabled) {
        Log.i(tag, "log enabled: " + enabled);
    }

    public static void setAge(int age) {
        Log.i(tag, "age: " + age);
    }

    public static void setGender(byte gender) {
        Log.i(tag, "gender: " + gender);
    }

    public static void setLocation(float latitude, float longitude) {
        Log.i(tag, "location: " + latitude + "," + longitude);
    }
}
