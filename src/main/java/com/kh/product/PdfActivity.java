/*
 * Shows a PDF bundled in the app's assets in a vertically swiping viewer next to a banner ad.
 * onCreate loads the banner, then configures the viewer from the asset and starts loading. On each
 * page change whose index is a multiple of ten, it requests an interstitial ad through the base
 * class. Most listeners have empty bodies, so the page-change listener is the only one that acts.
 */
package com.kh.product;

import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnLongPressListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.kh.product.admob.Admob;
import com.kh.product.admob.OnBannerAdListener;

public class PdfActivity extends BaseActivity {
    PDFView pdfView;
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        // Must run before the ad and viewer calls below, which use the fields it sets.
        findView();
        // The banner result is only logged. No visibility is changed here.
        adMobUtils.loadBannerAd(adView, Admob.BANNER_ID, AdSize.BANNER, new OnBannerAdListener() {
            @Override
            public void onAdListener(boolean isLoaded, LoadAdError adError) {
                if (isLoaded) {
                    Log.e("onAdListener", "banner loaded");
                } else {
                    Log.e("onAdListener", "banner failed due to" + adError.toString());
                }
            }
        });

        // fromAsset reads the named file from the app's assets folder. Nothing renders until
        // load() at the end of the chain.
        PDFView.Configurator configurator = pdfView.fromAsset("pdf55.pdf");

        // Vertical swiping with double-tap zoom off, starting at page index 0. FitPolicy.BOTH with
        // fitEachPage(true) scales every page on its own to fit both width and height.
        configurator.enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(false)
                .defaultPage(0)
                .onDraw(new OnDrawListener() {
                    @Override
                    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

                    }
                })
                .onDrawAll(new OnDrawListener() {
                    @Override
                    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

                    }
                })
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {

                    }
                })
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {
                        // True for page indices 0, 10, 20 and so on. Landing on one of those pages
                        // again, such as returning to page 10, requests another interstitial.
                        if(page%10==0)
                            loadInterstitialAd(0,"");
                        Log.e("onPageChanged", "onPageChanged");
                    }
                })
                .onPageScroll(new OnPageScrollListener() {
                    @Override
                    public void onPageScrolled(int page, float positionOffset) {
                    }
                })
                .onError(new OnErrorListener() {
                    @Override
                    public void onError(Throwable t) {

                    }
                })
                .onPageError(new OnPageErrorListener() {
                    @Override
                    public void onPageError(int page, Throwable t) {

                    }
                })
                .onRender(new OnRenderListener() {
                    @Override
                    public void onInitiallyRendered(int nbPages) {

                    }
                })
                .onTap(new OnTapListener() {
                    @Override
                    public boolean onTap(MotionEvent e) {
                        // Returning false reports the tap as not handled by this listener.
                        return false;
                    }
                })
                .onLongPress(new OnLongPressListener() {
                    @Override
                    public void onLongPress(MotionEvent e) {

                    }
                })
                .enableAnnotationRendering(false)
                .password(null)
                .scrollHandle(null)
                .enableAntialiasing(false)
                .spacing(0)
                .autoSpacing(false)
                .pageFitPolicy(FitPolicy.BOTH)
                .fitEachPage(true)
                .pageSnap(false)
                .pageFling(false)
                .nightMode(false)
                .load();
        // Logs the zoom limits as they stand right after load() has been called.
        Log.e("pdfView.getMaxZoom()", "" + pdfView.getMaxZoom());
        Log.e("pdfView.getMinZoom()", "" + pdfView.getMinZoom());

        // Runs right after load(), which starts the load rather than finishing it, with page index
        // 2 as its argument.
        pdfView.fitToWidth(2);

    }

    public void findView() {
        pdfView = findViewById(R.id.pdfView);
        adView = findViewById(R.id.adView);
    }

}
