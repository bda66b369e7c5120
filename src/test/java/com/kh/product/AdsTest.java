/*
 * Checks the ad fallback through view visibility and the log lines each ad path writes, since
 * neither network fills a request under Robolectric.
 */
package com.kh.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Ads: AdMob fails here, so the screen falls back to AdColony; the interstitial comes 2 s later. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void failedBannerFallsBackToAdColonyAndInterstitialFollows() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Runs what the main looper has queued so far, without moving its clock forward.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ad_container).getVisibility());
        assertEquals("onRequestNotFilled", ShadowLog.getLogsForTag("AdColonyBannerDemo").get(0).msg);
        // An empty AdMobUtils log means the interstitial has not yet failed at this point.
        assertTrue(ShadowLog.getLogsForTag("AdMobUtils").isEmpty());

        // Advancing the clock two seconds runs the delayed interstitial request, and AdMobUtils
        // logs its failure.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(ShadowLog.getLogsForTag("AdMobUtils").get(0).msg.startsWith("interstitial failed"));
    }
}
