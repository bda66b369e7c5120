/*
 * Lets the user choose one of six theme colours, store the choice with Hawk under the key
 * "colorSelected", and restart the app from SplashActivity. onCreateView binds the views, starts
 * the ads, and builds the colour list with setColor. It then labels the current choice with either
 * the stored DataItem or the first list entry. Tapping containerColor opens a dialog whose pick
 * only updates tempColor and the label. Nothing is written until Edit stores tempColor, opens
 * SplashActivity and calls finishAffinity.
 */
package com.kh.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.kh.product.admob.Admob;
import com.kh.product.admob.OnBannerAdListener;
import com.kh.product.model.DataItem;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

public class SettingFragment extends BaseFragment {

    LinearLayout containerColor;
    TextView colorSelected;
    Button btnEdit;
    /**
     * List order sets the dialog row order, so a row index from the dialog maps straight to an
     * index here.
     */
    ArrayList<DataItem> dataItemArrayList = new ArrayList<>();
    /**
     * The saved colour, or the one picked in popUpSelectColor(); null while neither exists, so Edit
     * can store null when nothing was saved or picked.
     */
    DataItem tempColor;
    AdView adView;
    public SettingFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        findView(view);
        loadInterstitialAd(2000, Admob.INTESTITIAL_ID_Setting);
        adMobUtils.loadBannerAd(adView, Admob.BANNER_ID, AdSize.BANNER, new OnBannerAdListener() {
            @Override
            public void onAdListener(boolean isLoaded, LoadAdError error) {
                if (isLoaded) {
                    Log.e("onAdListener","banner loaded");
                }else {
                    Log.e("onAdListener","banner failed due to" + error.toString() );

                }
            }
        });
        // Has to run before the else branch below, which reads index 0 of the list.
        setColor();
        if(Hawk.contains("colorSelected")) {
            // Loading the stored item into tempColor means pressing Edit without a new pick saves
            // the same colour again.
            tempColor = Hawk.get("colorSelected");
            colorSelected.setText(tempColor.getName());
            // getCodeColor holds a colour resource id, so it is resolved through
            // getResources().getColor before it is applied to the text.
            colorSelected.setTextColor(getResources().getColor(tempColor.getCodeColor()));
        }else {
            // With nothing stored, the label shows the first entry ("الافتراضي|Basic") while
            // tempColor stays unset.
            colorSelected.setText(dataItemArrayList.get(0).getName());
            colorSelected.setTextColor(getResources().getColor(dataItemArrayList.get(0).getCodeColor()));
        }

        containerColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popUpSelectColor(getActivity());
            }
        });
        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Hawk.put("colorSelected", tempColor);
                Intent launchNextActivity = new Intent(getActivity(), SplashActivity.class);
                startActivity(launchNextActivity);
                // Closes the hosting activity and those below it with the same affinity, so Back
                // does not return to screens drawn with the old colour.
                getActivity().finishAffinity();
            }
        });
        return view;
    }

    public void findView(View view) {
        containerColor = view.findViewById(R.id.containerColor);
        colorSelected = view.findViewById(R.id.colorSelected);
        btnEdit = view.findViewById(R.id.btnEdit);
        adView = view.findViewById(R.id.adView);
    }

    /**
     * Appends six items with ids 1 to 6; each name joins an Arabic and an English label with '|'
     * and is paired with a colour resource.
     */
    public void setColor() {
        dataItemArrayList.add(new DataItem(1, "الافتراضي|Basic", R.color.color01));
        dataItemArrayList.add(new DataItem(2, "أزرق|Blue", R.color.color02));
        dataItemArrayList.add(new DataItem(3, "أزرق غامق|BlueGrey", R.color.color03));
        dataItemArrayList.add(new DataItem(4, "بني|Brown", R.color.color04));
        dataItemArrayList.add(new DataItem(5, "أخضر|Green", R.color.color05));
        dataItemArrayList.add(new DataItem(6, "برتقالي|Orange", R.color.color06));
    }

    public void popUpSelectColor(Context activity){
        // Names are copied in list order, so the dialog's row positions match dataItemArrayList
        // indices one-to-one.
        String[] names = new String[dataItemArrayList.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = dataItemArrayList.get(i).getName();
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.select_color)
                .setItems(names, (dialog, which) -> {
                    tempColor = dataItemArrayList.get(which);
                    colorSelected.setText(tempColor.getName());
                    colorSelected.setTextColor(getResources().getColor(tempColor.getCodeColor()));
                })
                .show();
    }

}
