/*
 * Shows the about screen. It tints the header with the saved color and schedules an interstitial
 * two seconds out. The back button closes the screen, and an AdMob banner loads with an AdColony
 * banner in a separate container as the fallback if AdMob fails.
 */
package com.kh.product;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.kh.product.admob.Admob;
import com.kh.product.admob.OnBannerAdListener;

public class AboutActivity extends BaseActivity {

    ImageView backBtn;
    RelativeLayout header;
    AdView adView;
    private RelativeLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // This must run before anything below touches the view fields, because they stay null
        // until they are bound here.
        findView();
        changeBackgroundColor(header);

        loadInterstitialAd(2000, Admob.INTESTITIAL_ID_About);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adMobUtils.loadBannerAd(adView, Admob.BANNER_ID, AdSize.BANNER, new OnBannerAdListener() {
            @Override
            public void onAdListener(boolean isLoad, LoadAdError loadAdError) {
                // Only one of the two ad areas is left visible: the AdMob view on success, or the
                // AdColony container on failure, which requestBannerAd fills asynchronously.
                if (isLoad) {
                    Log.e("onAdListener", "banner loaded");
                    adView.setVisibility(View.VISIBLE);
                    adContainer.setVisibility(View.GONE);
                } else {
                    Log.e("onAdListener", "banner failed due to" + loadAdError.toString());
                    requestBannerAd(adContainer);
                    adView.setVisibility(View.GONE);
                    adContainer.setVisibility(View.VISIBLE);
                }
            }
        });

    }


    public void findView() {
        backBtn = findViewById(R.id.backBtn);
        header = findViewById(R.id.header);
        adView = findViewById(R.id.adView);
        adContainer = findViewById(R.id.ad_container);
    }

}
