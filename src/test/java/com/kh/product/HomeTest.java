/*
 * Robolectric tests for MainActivity's slider and Buy now button and for FullImageActivity showing
 * an image or a video; they drive views with clicks and synthetic touches and read the started
 * intents from the shadow activity.
 */
package com.kh.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.kh.product.imagezoom.ImageViewTouch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVideoView;

import java.util.concurrent.TimeUnit;

import me.relex.circleindicator.CircleIndicator;

/** The home slider, the full-screen viewer and Buy now. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void sliderShowsSevenSlidesAndMovesOn() {
        // setup() takes the activity through create, start and resume and makes it visible.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewpager);
        assertEquals(7, pager.getAdapter().getCount());
        // The indicator holds one child view per page, so its child count must match the adapter's
        // 7.
        assertEquals(7, ((CircleIndicator) main.findViewById(R.id.indicator)).getChildCount());
        assertEquals(0, pager.getCurrentItem());

        // The slides are child fragments of MainActivity's first fragment; index 0 is the first
        // slide, which holds the video.
        Fragment video = main.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0);
        assertEquals(View.VISIBLE, video.getView().findViewById(R.id.iconPlay).getVisibility());
        video.getView().findViewById(R.id.image_slider).performClick();
        // getNextStartedActivity returns the intent recorded by the click without launching
        // anything.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(FullImageActivity.class.getName(), open.getComponent().getClassName());
        // For a video slide, the "img" extra carries the raw resource id in place of a drawable.
        assertEquals(R.raw.video, open.getIntExtra("img", 0));
        assertTrue(open.getBooleanExtra("isVideo", false));

        // Five seconds of looper time advance the slider by exactly one page.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(1, pager.getCurrentItem());

        // Opening settings stops the automatic paging: ten more seconds leave the slider on page
        // 1.
        main.findViewById(R.id.settingBtn).performClick();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void viewerShowsAndZoomsImageThenCloses() {
        Intent intent = new Intent().putExtra("img", R.drawable.slider_2).putExtra("isVideo", false);
        FullImageActivity activity = Robolectric.buildActivity(FullImageActivity.class, intent).setup().get();
        ImageViewTouch image = activity.findViewById(R.id.ivProductImage);
        assertEquals(R.drawable.slider_2, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(1f, image.getScale(), 0.01f);

        // Builds a double tap by hand: down, up, down, up at the view centre, 60 ms apart, all
        // sharing the one downTime t.
        long t = SystemClock.uptimeMillis();
        float x = image.getWidth() / 2f, y = image.getHeight() / 2f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            image.onTouchEvent(MotionEvent.obtain(t, t + 60 * i, actions[i], x, y, 0));
        }
        // From scale 1, zoomBy clamps the factor to between 1/1 and 4/1, so DOUBLE_TAP_SCALE 2
        // passes through unchanged.
        assertEquals(2f, image.getScale(), 0.01f);

        activity.findViewById(R.id.ivClose).performClick();
        assertTrue(activity.isFinishing());
        // Closing plays the slide-down animation as the exit transition.
        assertEquals(R.anim.slied_down_translate, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void viewerPlaysVideo() {
        Intent intent = new Intent().putExtra("img", R.raw.video).putExtra("isVideo", true);
        FullImageActivity activity = Robolectric.buildActivity(FullImageActivity.class, intent).setup().get();
        VideoView video = activity.findViewById(R.id.videoPlayer);
        assertEquals(View.VISIBLE, video.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ivProductImage).getVisibility());
        ShadowVideoView shadow = shadowOf(video);
        // The video is addressed by an android.resource URI built from the package name and the
        // raw id.
        assertEquals("android.resource://com.kh.product/" + R.raw.video, shadow.getVideoURIString());
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
    }

    @Test
    public void buyNowOpensProductPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.buyNowBtn).performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Only the action and the host are checked, not the full address.
        assertEquals("www.amazon.com", view.getData().getHost());
    }
}
