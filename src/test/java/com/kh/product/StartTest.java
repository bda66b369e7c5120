/*
 * Robolectric tests of how the app starts and how its side menu behaves. Each test builds its own
 * activity, clicks views and checks which fragment sits in fragment_container and which intents
 * and toasts result. The launch test hands the intent that SplashActivity started on to
 * MainActivity. shownFragment runs pending main-thread work first, so fragment lookups see the
 * latest transaction.
 */
package com.kh.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.mobeedev.library.SlidingNavigation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The start and the side menu. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Fragment transactions from clicks are queued on the main looper; without idling first, the
     * lookup could still return the previous fragment.
     */
    private Fragment shownFragment(MainActivity main) {
        ShadowLooper.idleMainLooper();
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void launcherOpensMainWithHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash is expected to start MainActivity during setup; that captured intent builds
        // the MainActivity below, so any extras it carries reach it.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(shownFragment(main) instanceof HomeFragment);
        assertEquals("en", LocaleUtils.getLanguage(main));
        TextView buyNow = main.findViewById(R.id.txBuyNow);
        // The cast expects a plain ColorDrawable background; any other drawable fails with
        // ClassCastException instead of an assertion message.
        assertEquals(ContextCompat.getColor(main, R.color.color01), ((android.graphics.drawable.ColorDrawable) buyNow.getBackground()).getColor());
    }

    @Test
    public void menuSwapsFragmentsAndTintsIcons() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SlidingNavigation navigation = main.slidingNavigation;
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertFalse(navigation.isMenuOpened());
        // Relies on the toolbar's child at index 1 being the navigation button, which the sliding
        // menu wires to toggle the menu; changing the toolbar's children can move it.
        toolbar.getChildAt(1).performClick();
        assertTrue(navigation.isMenuOpened());

        main.findViewById(R.id.settingBtn).performClick();
        // A menu entry must close the menu as well as swap the fragment.
        assertFalse(navigation.isMenuOpened());
        assertTrue(shownFragment(main) instanceof SettingFragment);
        main.findViewById(R.id.privacyBtn).performClick();
        assertTrue(shownFragment(main) instanceof PivacyFragment);
        main.findViewById(R.id.homeBtn).performClick();
        assertTrue(shownFragment(main) instanceof HomeFragment);

        // After privacy and then home were shown, the privacy icon is still expected to carry a
        // SRC_IN tint of color01.
        int color = ContextCompat.getColor(main, R.color.color01);
        assertEquals(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN),
                ((ImageView) main.findViewById(R.id.privacyImg)).getColorFilter());
    }

    @Test
    public void menuSendsAppLinks() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.otherAppBtn).performClick();
        // getNextStartedActivity removes the intent it returns, so the next call sees only the
        // share intent.
        assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=APPS_ANDROID"),
                shadowOf(main).getNextStartedActivity().getData());
        main.findViewById(R.id.shareAppBtn).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.kh.product"));
    }

    @Test
    public void rateAppFallsBackToWebPageThenToast() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With checkActivities on, starting an intent that no activity resolves fails; here
        // neither the store link nor the web page resolves, so the click ends in the toast.
        shadowOf(main.getApplication()).checkActivities(true);
        main.findViewById(R.id.rateAppBtn).performClick();
        assertEquals("You don't have any app that can open this link", ShadowToast.getTextOfLatestToast());

        // The registered intent must match the web-page intent the app builds, action and URL
        // included, or the second click ends in a toast again.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.kh.product"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, browser);
        main.findViewById(R.id.rateAppBtn).performClick();
        assertEquals(web.getData(), shadowOf(main).getNextStartedActivity().getData());
    }
}
