/*
 * Stand-in for the AdMob SDK's interstitial (see com.google.android.gms.ads.MobileAds): a load
 * reports "no fill" to its callback on the main thread, so no interstitial is ever shown.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(
                new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill for " + adUnitId)));
    }

    public abstract void show(Activity activity);
}
