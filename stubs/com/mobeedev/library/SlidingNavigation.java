/*
 * Stand-in for the sliding menu library (com.mobeedev.library), which no registry here serves:
 * the layout that holds the menu beside the activity's content and slides the content aside to
 * open it.
 */
package com.mobeedev.library;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

import com.mobeedev.library.gravity.SlideGravity;

public class SlidingNavigation extends FrameLayout {
    // A fixed id, so that the activity saves and restores the open state with its views.
    private static final int LAYOUT_ID = 0x00510001;
    private static final String KEY_OPENED = "menuOpened";
    private static final String KEY_SUPER = "superState";
    private final SlideGravity gravity;
    private final boolean contentClickable;
    private View menu;
    private View content;
    private DrawerArrowDrawable toggle;
    private boolean opened;

    SlidingNavigation(Context context, SlideGravity gravity, boolean contentClickable) {
        super(context);
        this.gravity = gravity;
        this.contentClickable = contentClickable;
        setId(LAYOUT_ID);
    }

    void setViews(View menu, View content) {
        this.menu = menu;
        this.content = content;
        int width = (int) (240 * getResources().getDisplayMetrics().density);
        addView(menu, new LayoutParams(width, LayoutParams.MATCH_PARENT,
                gravity == SlideGravity.LEFT ? Gravity.START : Gravity.END));
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    void setToggle(DrawerArrowDrawable toggle) {
        this.toggle = toggle;
    }

    public FrameLayout getLayout() {
        return this;
    }

    public boolean isMenuOpened() {
        return opened;
    }

    public void openMenu() {
        setMenuOpened(true);
    }

    public void closeMenu() {
        setMenuOpened(false);
    }

    void setMenuOpened(boolean opened) {
        this.opened = opened;
        menu.setVisibility(opened ? VISIBLE : INVISIBLE);
        int shift = menu.getLayoutParams().width;
        content.setTranslationX(opened ? (gravity == SlideGravity.LEFT ? shift : -shift) : 0);
        if (toggle != null) {
            toggle.setProgress(opened ? 1f : 0f);
        }
    }

    // While the menu is open and the content is not clickable, a tap on the content closes the menu.
    private boolean blocksContent(MotionEvent event) {
        return opened && !contentClickable && event.getX() >= content.getX()
                && event.getX() < content.getX() + content.getWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return blocksContent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!blocksContent(event)) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            closeMenu();
        }
        return true;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable(KEY_SUPER, super.onSaveInstanceState());
        state.putBoolean(KEY_OPENED, opened);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable(KEY_SUPER));
        setMenuOpened(bundle.getBoolean(KEY_OPENED));
    }
}
