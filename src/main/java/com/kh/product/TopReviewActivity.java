/*
 * Lists five review images, held as drawable resource ids, in a vertical RecyclerView under a
 * styled header, with a back button and a banner ad. onCreate binds the views and fills
 * reviewImageList before it builds TopReviewAdapter, attaches a click listener, and sets the
 * adapter. A tapped row's position indexes reviewImageList, and the resulting id opens
 * FullImageActivity under the "img" extra. The banner callback switches between adView and the
 * fallback adContainer in the same way as in QuestionsActivity.
 */
package com.kh.product;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.kh.product.adapter.TopReviewAdapter;
import com.kh.product.admob.Admob;
import com.kh.product.admob.OnBannerAdListener;
import com.kh.product.interfaces.OnClickItem;

import java.util.ArrayList;
import java.util.List;

public class TopReviewActivity extends BaseActivity{

    ImageView backBtn;
    RelativeLayout header;
    RecyclerView recyclerView;
    AdView adView;
    private RelativeLayout adContainer;

    TopReviewAdapter topReviewAdapter;
    /**
     * Holds drawable resource ids in display order; a row's adapter position is also its index
     * here.
     */
    List<Integer> reviewImageList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_review);
        findView();
        changeBackgroundColor(header);
        // Must come before the adapter is built, so the first layout shows all five images.
        setData();
        loadInterstitialAd(2000, Admob.INTESTITIAL_ID_TopReview);
        adMobUtils.loadBannerAd(adView, Admob.BANNER_ID, AdSize.BANNER, new OnBannerAdListener() {
            @Override
            public void onAdListener(boolean isLoaded, LoadAdError error) {
                if (isLoaded) {
                    Log.e("onAdListener","banner loaded");
                    // A loaded banner is shown and the fallback container is hidden.
                    adView.setVisibility(View.VISIBLE);
                    adContainer.setVisibility(View.GONE);
                }else {
                    Log.e("onAdListener","banner failed due to" + error.toString() );
                    // On failure the fallback container is requested and shown in place of the
                    // hidden banner view.
                    requestBannerAd(adContainer);
                    adView.setVisibility(View.GONE);
                    adContainer.setVisibility(View.VISIBLE);
                }
            }
        });
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topReviewAdapter = new TopReviewAdapter(TopReviewActivity.this, reviewImageList,true);
        // Only position is used; link is ignored, and position must index reviewImageList.
        topReviewAdapter.setOnClickItem(new OnClickItem() {
            @Override
            public void onClick(int position, String link) {
                Intent intent = new Intent(TopReviewActivity.this, FullImageActivity.class);
                // Only the "img" extra is sent here; unlike SliderFragment, no "isVideo" flag is
                // added.
                intent.putExtra("img", reviewImageList.get(position));
                startActivity(intent);
                overridePendingTransition(R.anim.slied_up_translate,
                        R.anim.message_exit);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(TopReviewActivity.this));
        recyclerView.setAdapter(topReviewAdapter);
    }

    /**
     * Appends five ids each time it runs, so it runs once per onCreate to avoid duplicate rows.
     */
    public void setData(){

        reviewImageList.add(R.drawable.review_1);
        reviewImageList.add(R.drawable.review_2);
        reviewImageList.add(R.drawable.reivew_3);
        reviewImageList.add(R.drawable.reivew_4);
        reviewImageList.add(R.drawable.reivew_5);
    }




    /**
     * Depends on setContentView with activity_top_review having run, or every lookup returns null.
     */
    public void findView() {
        backBtn = findViewById(R.id.backBtn);
        header = findViewById(R.id.header);
        recyclerView = findViewById(R.id.recyclerView);
        adView = findViewById(R.id.adView);
        adContainer = findViewById(R.id.ad_container);
    }
}
