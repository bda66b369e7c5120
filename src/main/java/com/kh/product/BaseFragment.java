/*
 * Gives fragments the same ad and color helpers as the activity base class, but without theme
 * switching. onCreate sets the English locale on the host activity, creates the AdMob helper and
 * configures AdColony, and onResume reapplies the locale each time the fragment returns.
 * changeBackgroundColor and getColorPrimary read the Hawk entry "colorSelected".
 * loadInterstitialAd schedules an interstitial on a handler that onDestroy clears, requestBannerAd
 * serves an AdColony banner into a container, and preventDoubleClicks briefly disables a view.
 */
package com.kh.product;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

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
 * Base {@link Fragment} which initializes AdColony SDK
 */
@SuppressWarnings("FieldCanBeLocal")
public class BaseFragment extends Fragment {
    private final String TAG = "AdColonyBannerDemo";

//  This is the Application/App ID obtained in the control panel when you add the AdColony app/site.
    private final String APP_ID = "YOUR_ADCOLONY_APP_ID";

//  This is the Zone ID obtained in the control panel when you add the AdColony zone/placement
    private final String ZONE_ID = "YOUR_ADCOLONY_ZONE_ID";
//  listener to be passed to AdColony.requestAdView()
    private AdColonyAdViewListener  listener;
//  ad_options to be passed to AdColony.requestAdView
    private AdColonyAdOptions   adOptions;
    /**
     * Null until onCreate runs, so the interstitial and banner helpers need the fragment to have
     * been created first.
     */
    AdMobUtils adMobUtils;
    private final Handler interstitialHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The fragment is already attached by onCreate, so getActivity gives the host used for the
        // locale, AdMob and AdColony setup below.
        super.onCreate(savedInstanceState);
        LocaleUtils.setLocale(getActivity(),"en");
        adMobUtils = new AdMobUtils(getActivity(),Admob.APP_ID);
        initColonySdk();
    }

    public void changeBackgroundColor(View view){
        if (Hawk.contains("colorSelected")){
            DataItem dataItem = Hawk.get("colorSelected");
            // The code is used as a resource id, and color01 applies when no entry has been saved.
            int color = dataItem.getCodeColor();
            view.setBackgroundResource(color);
        }else {
            view.setBackgroundResource(R.color.color01);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The locale is reapplied on every resume as well as in onCreate, so English is set again
        // each time the fragment comes back to the foreground.
        LocaleUtils.setLocale(getActivity(),"en");
    }

    public void loadInterstitialAd(int delay, String adId) {
        // Runs on the handler's thread after delay milliseconds: for example, 2000 waits two
        // seconds, unless onDestroy has cleared it by then.
        interstitialHandler.postDelayed(() -> {
            adMobUtils.initInterstitialAd();
        }, delay);
    }

    @Override
    public void onDestroy() {
        // Drops an interstitial still waiting for its delay, so none is set up for a closed screen.
        interstitialHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public int getColorPrimary(){
        int color;
        if (Hawk.contains("colorSelected")){
            DataItem dataItem = Hawk.get("colorSelected");
             color = dataItem.getCodeColor();
        }else {
            color = R.color.color01;
        }
        return color;
    }

    /**
     * The view is disabled at once and re-enabled by a runnable posted to it 1000 ms later, so
     * taps in that second do nothing. If it is called again within the window, the first runnable
     * still re-enables the view on its original schedule.
     */
    public void preventDoubleClicks(final View view) {
        try {
            view.setEnabled(false);
            view.postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            view.setEnabled(true);
                        }
                    },
                    1000);
        } catch (Exception e) {
        }
    }


        private void initColonySdk() {
        String[] zoneIds = { ZONE_ID,"YOUR_ADCOLONY_ZONE_ID_2"}; // Declare array of Zone IDs you wish to use
        AdColonyAppOptions appOptions = new AdColonyAppOptions()
                .setKeepScreenOn(true); // Enable AdColony certified ads to keep the screen on

        AdColony.configure( getActivity(), appOptions, APP_ID, zoneIds); // Initialize AdColony
    }

    public void requestBannerAd(RelativeLayout adContainer){
        // Each call builds a new listener and options and reconfigures AdColony with one zone
        // before requesting a banner. Only onRequestFilled changes the UI, by adding the ad view
        // to adContainer.
        listener = new AdColonyAdViewListener() {
            @Override
            public void onRequestFilled(AdColonyAdView ad) {
                Log.e( TAG, "onRequestFilled" );
                adContainer.addView(ad);
            }

            @Override
            public void onRequestNotFilled(AdColonyZone zone) {
                super.onRequestNotFilled(zone);
                Log.e( TAG, "onRequestNotFilled" );
            }

            @Override
            public void onOpened(AdColonyAdView ad) {
                super.onOpened(ad);
                Log.e( TAG, "onOpened" );
            }

            @Override
            public void onClosed(AdColonyAdView ad) {
                super.onClosed(ad);
                Log.e( TAG, "onClosed" );
            }

            @Override
            public void onClicked(AdColonyAdView ad) {
                super.onClicked(ad);
                Log.e( TAG, "onClicked" );
            }

            @Override
            public void onLeftApplication(AdColonyAdView ad) {
                super.onLeftApplication(ad);
                Log.e( TAG, "onLeftApplication" );
            }
        };
        AdColonyAppOptions appOptions = new AdColonyAppOptions();
        AdColony.configure( getActivity(), appOptions,  APP_ID, ZONE_ID );
        adOptions = new AdColonyAdOptions();
        AdColony.requestAdView( ZONE_ID, listener, AdColonyAdSize.BANNER, adOptions);
    }

}
