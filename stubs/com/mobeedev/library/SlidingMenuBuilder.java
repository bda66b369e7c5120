/*
 * Stand-in for the sliding menu library (com.mobeedev.library), which no registry here serves:
 * inject() puts the menu layout beside the activity's content on the given side, and the toolbar's
 * navigation button opens and closes it.
 */
package com.mobeedev.library;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;

import com.mobeedev.library.gravity.SlideGravity;

public class SlidingMenuBuilder {
    private final Activity activity;
    private boolean menuOpened;
    private boolean contentClickable = true;
    private Bundle savedState;
    private int menuLayout;
    private Toolbar toolbar;
    private SlideGravity gravity = SlideGravity.LEFT;

    public SlidingMenuBuilder(Activity activity) {
        this.activity = activity;
    }

    public SlidingMenuBuilder withMenuOpened(boolean opened) {
        menuOpened = opened;
        return this;
    }

    public SlidingMenuBuilder withContentClickableWhenMenuOpened(boolean clickable) {
        contentClickable = clickable;
        return this;
    }

    public SlidingMenuBuilder withSavedState(Bundle state) {
        savedState = state;
        return this;
    }

    public SlidingMenuBuilder withMenuLayout(int layout) {
        menuLayout = layout;
        return this;
    }

    public SlidingMenuBuilder withToolbarMenuToggle(Toolbar toolbar) {
        this.toolbar = toolbar;
        return this;
    }

    public SlidingMenuBuilder withGravity(SlideGravity gravity) {
        this.gravity = gravity;
        return this;
    }

    public SlidingNavigation inject() {
        ViewGroup root = activity.findViewById(android.R.id.content);
        View content = root.getChildAt(0);
        root.removeView(content);
        SlidingNavigation navigation = new SlidingNavigation(activity, gravity, contentClickable);
        View menu = LayoutInflater.from(activity).inflate(menuLayout, navigation, false);
        navigation.setViews(menu, content);
        root.addView(navigation);
        if (toolbar != null) {
            DrawerArrowDrawable toggle = new DrawerArrowDrawable(toolbar.getContext());
            toggle.setColor(0xFFFFFFFF);
            toolbar.setNavigationIcon(toggle);
            toolbar.setNavigationOnClickListener(v -> {
                if (navigation.isMenuOpened()) {
                    navigation.closeMenu();
                } else {
                    navigation.openMenu();
                }
            });
            navigation.setToggle(toggle);
        }
        // With a saved state, the layout gets its open state back when the activity restores its views.
        navigation.setMenuOpened(savedState == null && menuOpened);
        return navigation;
    }
}
