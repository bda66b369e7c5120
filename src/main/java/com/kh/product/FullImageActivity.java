/*
 * Shows one bundled resource full screen, either as a zoomable image or as a video with playback
 * controls, chosen by the intent extras "isVideo" and "img". It schedules an interstitial two
 * seconds after creation. Both the close icon and the back button finish the screen with a
 * slide-down exit animation.
 */
package com.kh.product;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.kh.product.admob.Admob;
import com.kh.product.imagezoom.ImageViewTouch;

public class FullImageActivity extends BaseActivity {
    ImageViewTouch ivProductImage;
    ImageView ivClose;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadInterstitialAd(2000, Admob.INTESTITIAL_ID_FullImage);
        // requestWindowFeature has to come before setContentView to take effect.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_full_image);
        VideoView videoPlayer = findViewById(R.id.videoPlayer);
        ivClose = findViewById(R.id.ivClose);
        ivProductImage = findViewById(R.id.ivProductImage);
        int resId = getIntent().getIntExtra("img", 0);
        boolean isVideo = getIntent().getBooleanExtra("isVideo",false);
        Log.e("resId", ""+resId);
        Log.e("isVideo", ""+isVideo);
        if (isVideo){
            videoPlayer.setVisibility(View.VISIBLE);
            ivProductImage.setVisibility(View.GONE);
            Uri videoUri = Uri.parse("android.resource://" + getPackageName() + "/" + resId);
            videoPlayer.setVideoURI(videoUri);
            videoPlayer.start();
            MediaController mediaController = new MediaController(this);
            videoPlayer.setMediaController(mediaController);
        } else {
            // When the image id is the default 0, both views keep their layout visibility.
            if (resId != 0) {
                videoPlayer.setVisibility(View.GONE);
                ivProductImage.setVisibility(View.VISIBLE);
                ivProductImage.setImageResource(resId);
            }
        }
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    public void onBackPressed() {
        finish();
        // 0 gives no enter animation, and the closing screen slides down.
        overridePendingTransition(0, R.anim.slied_down_translate);
    }

}
