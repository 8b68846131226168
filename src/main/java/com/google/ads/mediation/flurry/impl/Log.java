/*
 * The level is static, so one setLevel call governs every tag. Its default of 0 is below both INFO
 * and WARN, so both kinds of line are written until a higher level is set; for example,
 * setLevel(android.util.Log.WARN) drops info() lines but keeps warn() lines.
 */
package com.google.ads.mediation.flurry.impl;

/**
 * Adapter log that writes through android.util.Log the messages at or above the level set.
 */
public final class Log {

    /** The lowest android.util.Log priority that is written. */
    private static int level;

    public static void setLevel(int level) {
        Log.level = level;
    }

    public static void info(String tag, String message) {
        if (level <= android.util.Log.INFO) {
            android.util.Log.i(tag, message);
        }
    }

    public static void warn(String tag, String message) {
        if (level <= android.util.Log.WARN) {
            android.util.Log.w(tag, message);
        }
    }
}
