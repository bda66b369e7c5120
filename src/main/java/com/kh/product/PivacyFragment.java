/*
 * Shows the privacy screen. It inflates its layout, requests an interstitial ad through the base
 * class using Admob.INTESTITIAL_ID_About, and loads a banner whose result is only logged. findView
 * must run before the banner load because that call uses the adView it sets.
 */
package com.kh.product;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.kh.product.admob.Admob;
import com.kh.product.admob.OnBannerAdListener;

public class PivacyFragment extends BaseFragment {

    AdView adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pivacy, container, false);
        findView(view);
        loadInterstitialAd(2000,Admob.INTESTITIAL_ID_About);
        adMobUtils.loadBannerAd(adView, Admob.BANNER_ID, AdSize.BANNER, new OnBannerAdListener() {
            @Override
            public void onAdListener(boolean isLoaded, LoadAdError adError) {
                if (isLoaded){
                    Log.e("onAdListener","banner loaded");
                }else
                {
                    Log.e("onAdListener","banner failed due to"+adError.toString());
                }
            }
        });
        return view;
    }
    public void findView(View view){
        adView=view.findViewById(R.id.adView);
    }
}
