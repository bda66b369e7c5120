/*
 * Robolectric tests that build each content screen and check it through its views: the rendered
 * PDF's page count and pixels, texts gathered from the view tree, list sizes and started intents,
 * and the number of interstitial loads counted from the AdMobUtils log.
 */
package com.kh.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** The details PDF, about, description, questions, top reviews and privacy screens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Here each interstitial request ends in a failure line under the AdMobUtils tag, so the log
     * count stands for the number of requests.
     */
    private static int interstitialRequests() {
        return ShadowLog.getLogsForTag("AdMobUtils").size();
    }

    private static void waitFor(PDFView pdfView, int page) throws InterruptedException {
        // Polls up to 100 times, 100 ms apart, until the document has pages, sits on the wanted
        // page and is not recycled; real sleeping is needed besides idling because loading runs
        // off the main thread.
        for (int i = 0; i < 100 && (pdfView.getPageCount() == 0 || pdfView.getCurrentPage() != page || pdfView.isRecycled()); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // One more second lets the remaining rendering results reach the main looper.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pdfShowsPagesAndAsksForInterstitialEveryTenth() throws Exception {
        PdfActivity activity = Robolectric.buildActivity(PdfActivity.class).setup().get();
        PDFView pdfView = activity.findViewById(R.id.pdfView);
        waitFor(pdfView, 0);
        assertEquals(12, pdfView.getPageCount());
        Bitmap screen = Bitmap.createBitmap(pdfView.getWidth(), pdfView.getHeight(), Bitmap.Config.ARGB_8888);
        pdfView.draw(new Canvas(screen));
        int dark = 0, all = 0;
        // Samples every second pixel in both directions and counts as dark each one whose red is
        // below 100.
        for (int x = 0; x < screen.getWidth(); x += 2) {
            for (int y = 0; y < screen.getHeight(); y += 2) {
                dark += Color.red(screen.getPixel(x, y)) < 100 ? 1 : 0;
                all++;
            }
        }
        // Text on white covers only a small share: over 50 dark samples but under a tenth of them,
        // so a blank or a dark page fails.
        assertTrue("the first page's text is drawn on white", dark > 50 && dark < all / 10);

        int asked = interstitialRequests();
        pdfView.jumpTo(5);
        waitFor(pdfView, 5);
        // Reaching page 5 must add no interstitial request, while reaching page 10 adds exactly
        // one.
        assertEquals(asked, interstitialRequests());
        pdfView.jumpTo(10);
        waitFor(pdfView, 10);
        assertEquals(asked + 1, interstitialRequests());
    }

    @Test
    public void aboutShowsTextUnderThemedHeader() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // With no colour stored, the header takes color01.
        assertEquals(ContextCompat.getColor(activity, R.color.color01),
                ((ColorDrawable) activity.findViewById(R.id.header).getBackground()).getColor());
        assertTrue(textsOf(activity).contains(activity.getString(R.string.about_text)));
        activity.findViewById(R.id.backBtn).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Joins the text of every TextView in the window, one per line, in depth-first view order.
     */
    private static String textsOf(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static void collect(android.view.View view, StringBuilder texts) {
        // Buttons and other TextView subclasses count as text; only ViewGroups are descended into.
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void descriptionListsSevenRows() {
        DescriptionActivity activity = Robolectric.buildActivity(DescriptionActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(7, list.getAdapter().getItemCount());
        // The header text comes before the rows, and the first two rows read title, then value.
        assertTrue(textsOf(activity).startsWith("Description\ntitle\nvalue\ntitle\nvalue\n"));
        activity.findViewById(R.id.backBtn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void questionsListTwelveWithAnswers() {
        QuestionsActivity activity = Robolectric.buildActivity(QuestionsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(12, list.getAdapter().getItemCount());
        // Each answer sits on the line right after its question in the view tree.
        assertTrue(textsOf(activity).contains("If I put a sticker over the blue light will it still work?\nYes it will still work."));
    }

    @Test
    public void topReviewOpensTappedImage() {
        TopReviewActivity activity = Robolectric.buildActivity(TopReviewActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(5, list.getAdapter().getItemCount());
        // Tapping row 1 opens the second review image, review_2.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullImageActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(R.drawable.review_2, open.getIntExtra("img", 0));
    }

    @Test
    public void privacyShowsText() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.replaceFragment(new PivacyFragment());
        // The looper is idled so the fragment change takes effect before the texts are read.
        ShadowLooper.idleMainLooper();
        assertTrue(textsOf(main).contains(main.getString(R.string.privacy_text)));
    }
}
