/*
 * Shows a fixed list of twelve question-and-answer pairs in a vertical RecyclerView, under a
 * header styled by changeBackgroundColor, with a back button and a banner ad. onCreate binds the
 * views first, then fills itemInfoList through setData, and only then builds QuestionsAdapter, so
 * the adapter receives a populated list. The banner callback keeps one of two ad views on screen:
 * adView when the banner loads, or adContainer (after requestBannerAd) when it fails. Every step
 * after findView reads the bound view fields, so that call has to stay first after setContentView.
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
import com.kh.product.adapter.QuestionsAdapter;
import com.kh.product.admob.Admob;
import com.kh.product.admob.OnBannerAdListener;
import com.kh.product.model.ItemInfo;

import java.util.ArrayList;
import java.util.List;

public class QuestionsActivity extends BaseActivity{

    /**
     * View fields stay null until findView runs, and every later line of onCreate dereferences
     * them.
     */
    ImageView backBtn;
    RelativeLayout header;
    RecyclerView recyclerView;
    AdView adView;
    private RelativeLayout adContainer;

    QuestionsAdapter questionsAdapter;
    /**
     * Backing data for the list, in display order; setData appends to it and the adapter is then
     * given this same list.
     */
    List<ItemInfo> itemInfoList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questions);
        // Must run right after setContentView, since findViewById only finds ids in the layout
        // that has already been set.
        findView();
        changeBackgroundColor(header);
        // Filled before the adapter is created below, so the adapter's first layout already sees
        // all twelve entries.
        setData();
        loadInterstitialAd(2000, Admob.INTESTITIAL_ID_Questions);
        // The listener branches on isLoaded so that after each callback exactly one of adView and
        // adContainer is visible.
        adMobUtils.loadBannerAd(adView, Admob.BANNER_ID, AdSize.BANNER, new OnBannerAdListener() {
            @Override
            public void onAdListener(boolean isLoaded, LoadAdError error) {
                if (isLoaded) {
                    Log.e("onAdListener","banner loaded");
                    // A loaded banner is shown and the fallback container is hidden.
                    adView.setVisibility(View.VISIBLE);
                    adContainer.setVisibility(View.GONE);
                }else {
                    // This branch dereferences error, so the listener must pass a non-null error
                    // whenever isLoaded is false.
                    Log.e("onAdListener","banner failed due to" + error.toString() );
                    // On failure the fallback container gets its own request and takes the
                    // banner's place, while adView is hidden.
                    requestBannerAd(adContainer);
                    adView.setVisibility(View.GONE);
                    adContainer.setVisibility(View.VISIBLE);
                }
            }
        });
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this activity, returning to whatever sits below it in the back
                // stack.
                finish();
            }
        });
        questionsAdapter = new QuestionsAdapter(QuestionsActivity.this, itemInfoList,true);
        // LinearLayoutManager defaults to a vertical orientation, so each ItemInfo gets one
        // full-width row.
        recyclerView.setLayoutManager(new LinearLayoutManager(QuestionsActivity.this));
        recyclerView.setAdapter(questionsAdapter);
    }

    /**
     * Appends rather than replaces, so it is called once per onCreate; a second call would list
     * every pair twice.
     */
    public void setData(){

        // Each ItemInfo takes the question first and the answer second; line breaks inside an
        // answer are embedded as \n.
        itemInfoList.add(new ItemInfo("If you use the camera indoors, is there a way to turn off the camera while you are home?",
                "Two things:\n" +
                        "1) If you plan on ONLY using it indoors, then go with the NEW cheaper $60 Ring camera. It is intended for indoor use only AND still uses the old motions zones instead of the motion arch. Plus it offers all the same benefits as this camera (except it is indoor use only).\n" +
                        "\n" +
                        "2) I too had a similar question when I purchased the new Ring Indoor camera for $60. My solution was to purchase an Amazon Smart Plug. Then, in the Alexa app I an event to at a specific time to turn the smart plug on and a second event to turn it off. I don't need the camera on when I'm home and I wanted a way to automate the process. It works great.\n" +
                        "https://www.amazon.com/Amazon-Smart-Plug-works-Alexa/dp/B01MZEEFNX/ref=sr_1_1?keywords=amazon+smart+plug&qid=1573875922&sr=8-1 see less\n" +
                        "By Sam on November 16, 2019"));

        itemInfoList.add(new ItemInfo("I don’t like the blue light that comes on when it records because it can be seen at night. If I put a sticker over the blue light will it still work?",
                "Yes it will still work. The blue light is really terrible — it lights up the whole room and wakes up our child. If you’re using this to protect your house it just alerts the bad guy that there is a light. I don’t really see the point of not being able to turn it off in the software. I used black duct tape and that took care of the dumb light."));

        itemInfoList.add(new ItemInfo("How long does the battery last with one charge?",
                "I have had this camera since February 2021. I use this one indoors and it’s on away mode 24/7. My battery life is usually 21-30 days at a time. I haven’t purchased spare batteries but that’s not a terrible idea so you’re camera is never not in use. I am waiting on shipment of two more for outdoor use. I love my Ring camera and doorbell."));

        itemInfoList.add(new ItemInfo("how long does the battery last?",
                "Great Question! The rechargeable battery can go months between recharges with normal use. This is dependent on a number of factors in your home's environment such as the local weather and the number of activities captured. This article will detail some of the factors that may cause your battery to require more frequent recharges: https://support.ring.com/hc/en-us/articles/208190773-The-Battery-In-My-Ring-Device-Seems-to-Drain-Too-Fast\n" +
                        "\n" +
                        "If you have any additional questions, please visit us at ring.com/help or by emailing us at help@ring.com.\n" +
                        "\n" +
                        "Sincerely,\n" +
                        "Ring Team"));

        itemInfoList.add(new ItemInfo("Have nightvision?","Yes !!! It’s amazing\n" +
                "By Robin on November 17, 2019\n" +
                "Yes"));

        itemInfoList.add(new ItemInfo("For those inquiring? the masonry drill bit size needed for the stick up camera is a size 15/64.\n",
                "Thank you. Your statement was very helpful and saved me some time.\n"));
        itemInfoList.add(new ItemInfo("Will this be using the same batteries as the older models?\n",
                "Hello,\n" +
                        "\n" +
                        "Great question! Yes, the all new Ring Stick Up Cam uses the same Ring branded lithium battery as our other home security cameras and doorbells.\n" +
                        "\n" +
                        "If you have any additional questions, please visit us at ring.com/help or by emailing us at help@ring.com.\n" +
                        "\n" +
                        "Thank you,"));
        // Entries are shown verbatim as written, including this Spanish one; no translation or
        // resource lookup is applied.
        itemInfoList.add(new ItemInfo("Hola una consulta, en el caso de la plug in... trae el cable y la bateria? O solo el cable de corriente?\n"
                ,"Yo tengo solo la q trae la bateria\n"));
        itemInfoList.add(new ItemInfo("Do the Ring Stick Up cameras come with a metal mounting bracket for outdoor use?\n",
                "There is a bracket to mount outside, but I don’t recall it being metal, but it works fine for outdoor mount"));
        itemInfoList.add(new ItemInfo("Is this 5G compatible?\n","It only workson tge 2.4Ghz unless there is a updated model. 2.4Ghz is all you need and if your outside 5G probably doesn't reach outside."));

        itemInfoList.add(new ItemInfo("If I get the one that you plug in will I have the option to use the plug or the battery??\n"
                ,"No, you would have to purchase the battery. Unless they forgot the battery in mine.\n"));

        itemInfoList.add(new ItemInfo("How long does a battery charge last?\n\n"
                ,"Depends upon the traffic passing by the camera. We just moved into a new house, I installed our Ring camera on the front porch and one month later our battery was at 45% I believe? That's pretty great in my opinion. Of course whenever possible you should always have hard wired cameras but sometimes it's hard to get ethernet from A to B. That's where these cameras come in handy.\n"));
    }

    /**
     * Looks up each view by id in activity_questions, so it depends on setContentView having been
     * called with that layout.
     */
    public void findView() {
        backBtn = findViewById(R.id.backBtn);
        header = findViewById(R.id.header);
        recyclerView = findViewById(R.id.recyclerView);
        adView = findViewById(R.id.adView);
        adContainer = findViewById(R.id.ad_container);
    }
}
