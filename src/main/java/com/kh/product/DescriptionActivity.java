/*
 * Shows a detail screen listing title/value rows in a vertical RecyclerView under a header tinted
 * with the saved color. onCreate binds the views, tints the header, fills itemInfoList through
 * setData and loads an AdMob banner with an AdColony fallback. It then wires the back button to
 * close the screen and finally hands the filled list to ItemInfoAdapter. No interstitial is
 * scheduled here.
 */
package com.kh.product;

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
import com.kh.product.adapter.ItemInfoAdapter;
import com.kh.product.admob.Admob;
import com.kh.product.admob.OnBannerAdListener;
import com.kh.product.model.ItemInfo;

import java.util.ArrayList;
import java.util.List;

public class DescriptionActivity extends BaseActivity {

    ImageView backBtn;
    RelativeLayout header;
    /**
     * Filled by setData before the adapter is built, and the adapter is constructed with this
     * list.
     */
    List<ItemInfo> itemInfoList = new ArrayList<>();
    ItemInfoAdapter itemInfoAdapter;
    RecyclerView recyclerView;
    private RelativeLayout adContainer;
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_description);
        findView();
        changeBackgroundColor(header);

        setData();

        // On failure the AdMob view is hidden and an AdColony banner is requested into
        // adContainer, which is shown instead. On success the reverse applies.
        adMobUtils.loadBannerAd(adView, Admob.BANNER_ID, AdSize.BANNER, new OnBannerAdListener() {
            @Override
            public void onAdListener(boolean isLoad, LoadAdError loadAdError) {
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

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Created after setData so the adapter starts with all seven rows already in the list.
        itemInfoAdapter = new ItemInfoAdapter(this, itemInfoList, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(itemInfoAdapter);


    }

    /**
     * Appends seven rows to the existing list without clearing it first, so any extra call would
     * add seven more.
     */
    public void setData() {
        itemInfoList.add(new ItemInfo("title", "value"));
        itemInfoList.add(new ItemInfo("title", "value"));

        itemInfoList.add(new ItemInfo("title", "value"));
        itemInfoList.add(new ItemInfo("title", "value"));

        itemInfoList.add(new ItemInfo("title", "value"));
        itemInfoList.add(new ItemInfo("title", "value"));

        itemInfoList.add(new ItemInfo("title", "value"));
    }

    public void findView() {
        backBtn = findViewById(R.id.backBtn);
        header = findViewById(R.id.header);
        recyclerView = findViewById(R.id.recyclerView);
        adContainer = findViewById(R.id.ad_container);
        adView = findViewById(R.id.adView);
    }

}
