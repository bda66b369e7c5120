/*
 * Displays one page of a slider: a drawable resource loaded with Glide, plus a tinted play icon
 * when the entry is a video. newInstance puts the resource id and the video flag into the
 * arguments bundle, and onCreate reads them back, so they survive fragment recreation.
 * onCreateView binds the views and calls setSlider. A tap on the image opens FullImageActivity
 * with the same two values.
 */
package com.kh.product;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.wenhui.shimmerimageview.ShimmerImageView;

public class SliderFragment extends BaseFragment  {
    private static final int REQUEST_CHECK_SETTINGS = 1000;
    /**
     * Keys into the arguments bundle; newInstance and onCreate must use the same pair.
     */
    private static final String ARG_RES_ID = "param1";
    private static final String ARG_IS_VIDEO = "param2";

    private int mSlider;
    /**
     * setSlider unboxes this value, so the fragment must be created through newInstance; with no
     * arguments it stays null.
     */
    private Boolean isVideo;
    private ShimmerImageView mImageSlider;
    private ImageView iconPlay;

    public SliderFragment() {
        // Required empty public constructor
    }

    public static SliderFragment newInstance(int resId, Boolean isVideo) {
        SliderFragment fragment = new SliderFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_RES_ID, resId);
        args.putBoolean(ARG_IS_VIDEO, isVideo);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, mSlider keeps its default of 0 and isVideo stays null.
        if (getArguments() != null) {
            mSlider = getArguments().getInt(ARG_RES_ID);
            isVideo = getArguments().getBoolean(ARG_IS_VIDEO);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_slider, container, false);
        findView(view);
        setSlider();




        return view;
    }

    private void setSlider(){

        // SRC_IN keeps the icon's shape but paints it entirely in the resolved primary colour.
        iconPlay.setColorFilter(ContextCompat.getColor(getActivity(),
                getColorPrimary()), PorterDuff.Mode.SRC_IN);
        if(isVideo){
            iconPlay.setVisibility(View.VISIBLE);
        }else {
            iconPlay.setVisibility(View.GONE);
        }

        // load receives an int, which Glide treats as a drawable resource id.
        Glide.with(getActivity())
                .load(mSlider)
                .into(mImageSlider);

        mImageSlider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preventDoubleClicks(v);
                Intent intent = new Intent(getActivity(), FullImageActivity.class);
                // Sent under the keys "img" and "isVideo"; TopReviewActivity uses the same "img"
                // key for the same kind of value.
                intent.putExtra("img", mSlider);
                intent.putExtra("isVideo", isVideo);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slied_up_translate,
                        R.anim.message_exit);
            }
        });
    }




    private void findView(View view){
        mImageSlider = view.findViewById(R.id.image_slider);
        iconPlay = view.findViewById(R.id.iconPlay);
    }

}
