/*
 * Serves as the common parent for the app's screens, preparing ads and the saved color theme
 * before each screen builds its views. onCreate sets the English locale, creates the AdMob helper
 * in adMobUtils, configures AdColony and picks a theme from the Hawk entry "colorSelected", all
 * ahead of super.onCreate. Subclasses then call changeBackgroundColor or getColorPrimary for the
 * same stored color, loadInterstitialAd to start an interstitial after a delay, and
 * requestBannerAd as the AdColony fallback when an AdMob banner fails. onDestroy clears any
 * interstitial still pending.
 */
package com.kh.product;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyAdSize;
import com.adcolony.sdk.AdColonyAdView;
import com.adcolony.sdk.AdColonyAdViewListener;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyZone;
import com.kh.product.admob.AdMobUtils;
import com.kh.product.admob.Admob;
import com.kh.product.model.DataItem;
import com.orhanobut.hawk.Hawk;

/**
 * Base {@link AppCompatActivity} which initializes AdColony SDK
 */
@SuppressWarnings("FieldCanBeLocal")
public class BaseActivity extends AppCompatActivity {
    private final String TAG = "AdColonyBannerDemo";

    //  This is the Application/App ID obtained in the control panel when you add the AdColony app/site.
    private final String APP_ID = "YOUR_ADCOLONY_APP_ID";

    // This is the Zone ID obtained in the control panel when you add the AdColony zone/placement
    private final String ZONE_ID = "YOUR_ADCOLONY_ZONE_ID";
    //  listener to be passed to AdColony.requestAdView()
    private AdColonyAdViewListener listener;
    //  ad_options to be passed to AdColony.requestAdView
    private AdColonyAdOptions adOptions;
    /**
     * Created in onCreate, so subclasses can use it only after calling super.onCreate.
     */
    AdMobUtils adMobUtils;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread creating the
     * activity. It holds only the delayed interstitial runnables that onDestroy clears.
     */
    private final Handler interstitialHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LocaleUtils.onCreate(this, "en");
        adMobUtils = new AdMobUtils(this, Admob.APP_ID);
        initColonySdk();

        // setTheme has to run before super.onCreate so the chosen style is in place before any
        // view is inflated. Ids 1 to 6 map to six styles, and id 1 uses the same reading theme as
        // the no-entry case. Any other id matches no case and leaves the activity's declared
        // theme.
        if (Hawk.contains("colorSelected")) {
            DataItem dataItem = Hawk.get("colorSelected");
            switch (dataItem.getId()) {
                case 1:
                    setTheme(R.style.Theme_Reading);
                    break;
                case 2:
                    setTheme(R.style.Theme_2);
                    break;
                case 3:
                    setTheme(R.style.Theme_3);
                    break;
                case 4:
                    setTheme(R.style.Theme_4);
                    break;
                case 5:
                    setTheme(R.style.Theme_5);
                    break;
                case 6:
                    setTheme(R.style.Theme_6);
                    break;
            }
        } else {
            setTheme(R.style.Theme_Reading);
        }
        super.onCreate(savedInstanceState);

    }

    public void changeBackgroundColor(View view) {
        if (Hawk.contains("colorSelected")) {
            DataItem dataItem = Hawk.get("colorSelected");
            // The stored code goes to setBackgroundResource, so it must be a color or drawable
            // resource id, not a packed ARGB value.
            int color = dataItem.getCodeColor();
            view.setBackgroundResource(color);
        } else {
            view.setBackgroundResource(R.color.color01);
        }
    }

    public void loadInterstitialAd(int delay, String adId) {
        // The delay is in milliseconds: for example, 2000 runs initInterstitialAd two seconds
        // after the call, unless onDestroy removes it first.
        interstitialHandler.postDelayed(( ) -> adMobUtils.initInterstitialAd(), delay);
    }

    @Override
    protected void onDestroy() {
        // Drops an interstitial still waiting for its delay, so none is set up for a closed screen.
        interstitialHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Returns a resource id, the same kind changeBackgroundColor uses, and falls back to color01
     * when no color has been saved.
     */
    public int getColorPrimary() {
        int color;
        if (Hawk.contains("colorSelected")) {
            DataItem dataItem = Hawk.get("colorSelected");
            color = dataItem.getCodeColor();
        } else {
            color = R.color.color01;
        }
        return color;
    }

    private void initColonySdk() {
        String[] zoneIds = {ZONE_ID, "YOUR_ADCOLONY_ZONE_ID_2"}; // Declare array of Zone IDs you wish to use
        AdColonyAppOptions appOptions = new AdColonyAppOptions()
                                                .setKeepScreenOn(true); // Enable AdColony certified ads to keep the screen on

        AdColony.configure(getApplication(), appOptions, APP_ID, zoneIds); // Initialize AdColony
    }

    public void requestBannerAd(RelativeLayout adContainer) {
        // Each call replaces the listener and options fields and reconfigures AdColony with the
        // single zone. A filled request adds the AdColony view to the given container, while the
        // other callbacks only log.
        listener = new AdColonyAdViewListener() {
            @Override
            public void onRequestFilled(AdColonyAdView ad) {
                Log.e(TAG, "onRequestFilled");
                adContainer.addView(ad);
            }

            @Override
            public void onRequestNotFilled(AdColonyZone zone) {
                super.onRequestNotFilled(zone);
                Log.e(TAG, "onRequestNotFilled");
            }

            @Override
            public void onOpened(AdColonyAdView ad) {
                super.onOpened(ad);
                Log.e(TAG, "onOpened");
            }

            @Override
            public void onClosed(AdColonyAdView ad) {
                super.onClosed(ad);
                Log.e(TAG, "onClosed");
            }

            @Override
            public void onClicked(AdColonyAdView ad) {
                super.onClicked(ad);
                Log.e(TAG, "onClicked");
            }

            @Override
            public void onLeftApplication(AdColonyAdView ad) {
                super.onLeftApplication(ad);
                Log.e(TAG, "onLeftApplication");
            }
        };
        AdColony.configure(this, new AdColonyAppOptions(), APP_ID, ZONE_ID);
        adOptions = new AdColonyAdOptions();
        AdColony.requestAdView(ZONE_ID, listener, AdColonyAdSize.BANNER, adOptions);
    }


}
