/*
 * Stand-in for the AdMob SDK (Google Mobile Ads), which can't be had here: no ad network answers,
 * so every ad load in these stand-ins ends in a "no fill" LoadAdError.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * Does nothing here.
     */
    public static void initialize(Context context) {
    }
}
