/*
 * Stand-in for the AdColony SDK, which no registry here serves: no ad network answers, so every
 * banner request is answered "not filled" on the main thread.
 */
package com.adcolony.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AdColony {

    /**
     * Always true; the real one can fail.
     */
    public static boolean configure(Context context, AdColonyAppOptions options, String appId, String... zoneIds) {
        return true;
    }

    public static boolean requestAdView(String zoneId, AdColonyAdViewListener listener, AdColonyAdSize size,
                                        AdColonyAdOptions options) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onRequestNotFilled(new AdColonyZone(zoneId)));
        return true;
    }
}
