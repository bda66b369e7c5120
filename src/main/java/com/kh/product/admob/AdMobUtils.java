package com.kh.product.admob;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Sets up the AdMob SDK for one screen, loads its banners and its interstitial.
 */
public class AdMobUtils {
    private static final String TAG = "AdMobUtils";
    private final Context context;

    /** The app id belongs in the manifest for the real SDK; the screens pass it here too. */
    public AdMobUtils(Context context, String appId) {
        this.context = context;
        // Runs on every construction, once for each screen that builds one of these.
        MobileAds.initialize(context);
    }

    /**
     * listener is called without a null check on both outcomes, so it must not be null.
     */
    public void loadBannerAd(AdView adView, String adUnitId, AdSize adSize, OnBannerAdListener listener) {
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(adSize);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                listener.onAdListener(true, null);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                listener.onAdListener(false, error);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads an interstitial and shows it over the screen as soon as it has loaded. The screens'
     * interstitial ids all name the same test unit.
     */
    public void initInterstitialAd() {
        // Always loads INTESTITIAL_ID_About, whichever screen calls it.
        InterstitialAd.load(context, Admob.INTESTITIAL_ID_About, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The ad is shown only when this was built with an Activity; with any
                        // other context the loaded ad is dropped.
                        if (context instanceof Activity) {
                            interstitialAd.show((Activity) context);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // The tests count log lines under TAG and match this message prefix, so
                        // keep both.
                        Log.e(TAG, "interstitial failed due to " + error);
                    }
                });
    }
}
