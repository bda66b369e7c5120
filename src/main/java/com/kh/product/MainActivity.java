/*
 * Hosts the app's single content area and a sliding side menu. On first creation it shows the home
 * fragment. The menu slides from the right when the stored language is "ar" and from the left
 * otherwise, and the toolbar toggles it. Menu views are looked up in the injected menu layout and
 * their icons are tinted with the primary color. Each menu entry closes the menu first, then swaps
 * the fragment in fragment_container, opens a store page or shares a link.
 */
package com.kh.product;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.mobeedev.library.SlidingMenuBuilder;
import com.mobeedev.library.SlidingNavigation;
import com.mobeedev.library.gravity.SlideGravity;

public class MainActivity extends BaseActivity {

    Toolbar toolbar;
    SlidingNavigation slidingNavigation;
    LinearLayout homeBtn, settingBtn, rateAppBtn, otherAppBtn, shareAppBtn,privacyBtn;
    ImageView homeImg, settingImg, rateImage, otherAppImg, shareImg, privacyImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findView();

        // Skipped on recreation because the fragment manager restores the fragment already in the
        // container, and replacing it again would discard that restored state.
        if (savedInstanceState == null)
            replaceFragment(new HomeFragment());


        // equalsIgnoreCase lets "AR" and "ar" both pick the right-hand menu. The two builder
        // chains differ only in gravity.
        if (LocaleUtils.getLanguage(this).equalsIgnoreCase("ar")) {
            slidingNavigation = new SlidingMenuBuilder(this)
                    .withMenuOpened(false)
                    .withContentClickableWhenMenuOpened(false)
                    .withSavedState(savedInstanceState)
                    .withMenuLayout(R.layout.fragment_menu)
                    .withToolbarMenuToggle(toolbar)
                    .withGravity(SlideGravity.RIGHT)
                    .inject();
        } else {
            slidingNavigation = new SlidingMenuBuilder(this)
                    .withMenuOpened(false)
                    .withContentClickableWhenMenuOpened(false)
                    .withSavedState(savedInstanceState)
                    .withMenuLayout(R.layout.fragment_menu)
                    .withToolbarMenuToggle(toolbar)
                    .withGravity(SlideGravity.LEFT)
                    .inject();
        }

        // The menu's buttons live in the layout injected by the builder, not in the activity's
        // content view, so they can only be found after inject() has returned.
        findViewInMenu(slidingNavigation.getLayout());
        // Relies on findViewInMenu having set every icon field first.
        changeIconColor();

        rateAppBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slidingNavigation.closeMenu();
                // Passing true selects the market-scheme branch of goToMyApp.
                goToMyApp(true);
            }
        });
        homeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slidingNavigation.closeMenu();
                replaceFragment(new HomeFragment());

            }
        });

        settingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slidingNavigation.closeMenu();
                replaceFragment(new SettingFragment());

            }
        });

        otherAppBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slidingNavigation.closeMenu();
                // Opens the developer's store listing with a generic VIEW intent.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=APPS_ANDROID")));

            }
        });
        shareAppBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slidingNavigation.closeMenu();
                shareApp();

            }
        });
        privacyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slidingNavigation.closeMenu();
                replaceFragment(new PivacyFragment());
            }
        });
    }

    public void findView() {
        toolbar = findViewById(R.id.toolbar);
    }

    public void findViewInMenu(View view) {
        rateAppBtn = view.findViewById(R.id.rateAppBtn);
        otherAppBtn = view.findViewById(R.id.otherAppBtn);
        shareAppBtn = view.findViewById(R.id.shareAppBtn);
        homeBtn = view.findViewById(R.id.homeBtn);
        settingBtn = view.findViewById(R.id.settingBtn);
        homeImg = view.findViewById(R.id.homeImg);
        settingImg = view.findViewById(R.id.settingImg);
        rateImage = view.findViewById(R.id.rateImage);
        otherAppImg = view.findViewById(R.id.otherAppImg);
        shareImg = view.findViewById(R.id.shareImg);
        privacyImg = view.findViewById(R.id.privacyImg);
        privacyBtn = view.findViewById(R.id.privacyBtn);
    }

    public void goToMyApp(boolean market) {
        try {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse((market ? "market://details?id=" : "amzn://apps/android?p=") + getPackageName())));
        } catch (ActivityNotFoundException e) {
            try {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse((market ? "http://play.google.com/store/apps/details?id=" : "http://www.amazon.com/gp/mas/dl/android?p=") + getPackageName())));
            } catch (ActivityNotFoundException e2) {
                Toast.makeText(this, "You don't have any app that can open this link", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Starts the send intent directly, without a chooser. The shared text holds a fixed link
     * containing a literal package name rather than one built from getPackageName().
     */
    public void shareApp() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=com.kh.product");
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    /**
     * Tags each fragment with its simple class name so findFragmentByTag can locate it by that
     * name. commit() is asynchronous, so the new fragment is not yet in place when this returns.
     */
    public void replaceFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, fragment.getClass().getSimpleName())
                .commit();
    }

    /**
     * getColorPrimary supplies a color resource id that ContextCompat resolves. SRC_IN keeps each
     * icon's shape and replaces its color.
     */
    public void changeIconColor() {
        homeImg.setColorFilter(ContextCompat.getColor(this, getColorPrimary()), PorterDuff.Mode.SRC_IN);
        settingImg.setColorFilter(ContextCompat.getColor(this, getColorPrimary()), PorterDuff.Mode.SRC_IN);
        rateImage.setColorFilter(ContextCompat.getColor(this, getColorPrimary()), PorterDuff.Mode.SRC_IN);
        otherAppImg.setColorFilter(ContextCompat.getColor(this, getColorPrimary()), PorterDuff.Mode.SRC_IN);
        shareImg.setColorFilter(ContextCompat.getColor(this, getColorPrimary()), PorterDuff.Mode.SRC_IN);
        privacyImg.setColorFilter(ContextCompat.getColor(this, getColorPrimary()), PorterDuff.Mode.SRC_IN);

    }

}
