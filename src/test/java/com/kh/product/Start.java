/*
 * Each hop opens the recorded intent's component by class name with Robolectric and lets it settle
 * before reading the next started intent; the fixed qualifiers give every run the same 360 by 640
 * dp xhdpi screen.
 */
package com.kh.product;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start command (see README): starts the manifest's launcher activity as a launcher does,
 * follows the activity that it starts, taps the views named in -Dtap (ids, comma separated) and
 * follows what they start, then prints the texts on the screen and saves it to target/screen.png.
 * Left out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        // Only built, not set up: it serves as a context for the package-manager lookup.
        Activity launcher = Robolectric.buildActivity(SplashActivity.class).get();
        Intent launch = launcher.getPackageManager().getLaunchIntentForPackage(launcher.getPackageName());
        Activity activity = follow(open(launch));
        // Empty entries, as with no tap property or between doubled commas, are skipped.
        for (String tap : System.getProperty("tap", "").split(",")) {
            if (!tap.isEmpty()) {
                // Resolves the id name at run time, so an unknown name gives 0 and findViewById
                // returns null.
                activity.findViewById(activity.getResources().getIdentifier(tap, "id", activity.getPackageName())).performClick();
                activity = follow(activity);
            }
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView());
        View root = activity.getWindow().getDecorView();
        // A bitmap the size of the decor view captures the whole window.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private Activity open(Intent intent) throws ClassNotFoundException {
        // Only explicit intents work here, since the component's class name picks the activity
        // class.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the screen's delayed tasks and its background work (the PDF's pages) finish. */
    private void settle() throws InterruptedException {
        // Two seconds of looper time let posted delays, such as the interstitial request, run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Then about two seconds of real time, idling between sleeps, for work done off the main
        // thread.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    private Activity follow(Activity activity) throws Exception {
        settle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Follows a chain of explicit starts and stops at the first activity that starts nothing
        // or starts an implicit intent.
        while (next != null && next.getComponent() != null) {
            activity = open(next);
            settle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        if (next != null) {
            // An implicit intent, such as opening a web page, cannot be followed here, so it is
            // printed instead.
            System.out.println("Asks Android for: " + next);
        }
        return activity;
    }

    private void printTexts(View view) {
        // Invisible or gone views are skipped together with their whole subtree, so only visible
        // text is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
