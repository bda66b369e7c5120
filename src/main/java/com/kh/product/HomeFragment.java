/*
 * Builds the home screen: it inflates the layout, looks up its views, fills a slider list with one
 * video and six images, and hands that list to a fragment pager that also runs a timed
 * auto-advance. Two banner ads load into the layout. If the first banner fails, a fallback request
 * goes into a separate container and the two views swap visibility. The remaining cards each start
 * a fixed screen or open a fixed product web page. The Handler and Runnable made in setUpViewPager
 * are shared with the page-change listener and onDestroyView, so setUpViewPager must run before
 * the view can be destroyed.
 */
package com.kh.product;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.kh.product.admob.Admob;
import com.kh.product.admob.OnBannerAdListener;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class HomeFragment extends BaseFragment {
    AdView adView, adView2;
    private RtlViewPager mViewpager;
    private CircleIndicator mIndicator;
    CardView buyNowBtn,detailsBtn,aboutBtn,descriptionBtn,questionsBtn,topReviewsBtn;
    /**
     * Index of the next page the timer moves to. It starts at 1 because the pager first shows page
     * 0.
     */
    int currentPhoto = 1;
    private RelativeLayout adContainer;
    TextView txBuyNow;
    /**
     * Filled by setData and read by setUpViewPager. Its order is the page order, so the video is
     * page 0.
     */
    List<Slider> sliderList = new ArrayList<>();
    private Handler handler;
    private Runnable runnable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Order matters here. Views must be found before setUpViewPager uses mViewpager and
        // mIndicator, and the list must be filled before the pager reads it.
        findView(view);
        setData();
        setUpViewPager(sliderList);
        changeBackgroundColor(txBuyNow);
        // On success the ad view is shown and the fallback container is hidden. On failure
        // requestBannerAd fills adContainer and the visibility flips the other way, so only one of
        // the two banner areas shows at a time.
        adMobUtils.loadBannerAd(adView, Admob.BANNER_ID, AdSize.BANNER, new OnBannerAdListener() {
            @Override
            public void onAdListener(boolean isLoaded, LoadAdError adError) {
                if (isLoaded) {
                    Log.e("onAdListener", "banner loaded");
                    adView.setVisibility(View.VISIBLE);
                    adContainer.setVisibility(View.GONE);
                } else {
                    Log.e("onAdListener", "banner failed due to" + adError.toString());
                    requestBannerAd(adContainer);
                    adView.setVisibility(View.GONE);
                    adContainer.setVisibility(View.VISIBLE);
                }
            }
        });
        // The medium-rectangle banner only logs its result. Its visibility is left as the layout
        // sets it.
        adMobUtils.loadBannerAd(adView2, Admob.BANNER_ID, AdSize.MEDIUM_RECTANGLE, new OnBannerAdListener() {
            @Override
            public void onAdListener(boolean isLoaded, LoadAdError adError) {
                if (isLoaded) {
                    Log.e("onAdListener", "banner loaded");
                } else {
                    Log.e("onAdListener", "banner failed due to" + adError.toString());
                }
            }
        });


        buyNowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a fixed product web page with a generic VIEW intent, so any installed app
                // that handles the link can take it.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.amazon.com/Ring-Stick-Up-Cam-Battery/dp/B07Q6ZZFLS/ref=zg-bs_photo_4/138-2526325-0937046?pd_rd_w=4ROIO&pf_rd_p=1e7b1982-fb44-47aa-b1ce-d356a8609d66&pf_rd_r=HRTBYXYZRTVN7DA8HC1M&pd_rd_r=9e8df561-d591-40bc-ab29-da4e48a3205e&pd_rd_wg=GkG4G&pd_rd_i=B08QSB7SR3&th=1")));

            }
        });

        // Each of these cards starts one activity, using the hosting activity as the context.
        detailsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), PdfActivity.class));
            }
        });
        aboutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AboutActivity.class));

            }
        });
        descriptionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), DescriptionActivity.class));
            }
        });
        questionsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), QuestionsActivity.class));
            }
        });
        topReviewsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), TopReviewActivity.class));
            }
        });
        return  view;
    }


    public void findView(View view) {
        buyNowBtn = view.findViewById(R.id.buyNowBtn);
        detailsBtn = view.findViewById(R.id.detailsBtn);
        adView = view.findViewById(R.id.adView);
        adView2 = view.findViewById(R.id.adView2);
        mViewpager = view.findViewById(R.id.viewpager);
        mIndicator = view.findViewById(R.id.indicator);
        aboutBtn = view.findViewById(R.id.aboutBtn);
        txBuyNow = view.findViewById(R.id.txBuyNow);
        descriptionBtn = view.findViewById(R.id.descriptionBtn);
        questionsBtn = view.findViewById(R.id.questionsBtn);
        topReviewsBtn = view.findViewById(R.id.topReviewsBtn);
        adContainer = view.findViewById(R.id.ad_container);
    }


    public void setData() {
        // The first entry is a raw video resource flagged true, and the rest are drawables flagged
        // false. SliderFragment receives both values for each page.
        sliderList.add(new Slider(R.raw.video, true));
        sliderList.add(new Slider(R.drawable.slider_1, false));
        sliderList.add(new Slider(R.drawable.slider_2, false));

        sliderList.add(new Slider(R.drawable.slider_3, false));
        sliderList.add(new Slider(R.drawable.slider_4, false));
        sliderList.add(new Slider(R.drawable.slider_5, false));
        sliderList.add(new Slider(R.drawable.slider_6, false));


    }

    private void setUpViewPager(List<Slider> sliderList) {

        // Handler() with no argument binds to the calling thread's looper, here the main thread,
        // so the runnable may move the pager.
        handler = new Handler();
        // Advances the slider every 5 seconds, wrapping back to the first page
        runnable = new Runnable() {
            @Override
            public void run() {
                // With seven slides the timer moves to pages 1, 2 … 6. After page 6, currentPhoto
                // becomes 7, which is greater than 6, so it wraps to 0 and the next tick returns
                // to the first page.
                mViewpager.setCurrentItem(currentPhoto, true);
                currentPhoto++;
                if (currentPhoto > (sliderList.size() - 1))
                    currentPhoto = 0;
                handler.postDelayed(this, 5000);
            }
        };

        // The first tick is delayed so that the initial page stays visible before the first move.
        handler.postDelayed(runnable, 5000);

        try {
            // getChildFragmentManager makes the slide fragments owned by this fragment, so their
            // lifecycle follows it rather than the activity.
            ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
            for (int i = 0; i < sliderList.size(); i++) {
                // One SliderFragment is built per list entry from its resource id and video flag,
                // so adapter position equals list index.
                adapter.addFragment(SliderFragment.newInstance(sliderList.get(i).getImg(), sliderList.get(i).isVideo));
            }
            mViewpager.setAdapter(adapter);
            // The indicator is bound after the adapter is set because it reads the page count from
            // the pager's adapter.
            mIndicator.setViewPager(mViewpager);
        } catch (Exception e) {
            e.getMessage();
        }

        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Syncs currentPhoto with the selected page, whether the change came from a swipe
                // or from the timer. It also clears the pending runnable and reposts it with a
                // 4-second delay, which restarts the countdown after each page change.
                currentPhoto = i;
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 4000);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

        });

    }

    @Override
    public void onDestroyView() {
        // Stops the slider's timer with the views that it moves.
        handler.removeCallbacks(runnable);
        super.onDestroyView();
    }

    /**
     * Holds a list of fragments supplied up front. getItem returns the stored instance by position
     * instead of creating a new one.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();


        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return mFragmentList.get(i);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Must be called before the adapter is attached to the pager. getCount is just the list
         * size, and additions here do not notify the pager.
         */
        public void addFragment(Fragment f) {
            mFragmentList.add(f);
        }
    }

}
