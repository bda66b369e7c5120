/*
 * Stand-in for the RTL view pager library, which no registry here serves: a ViewPager. The app
 * always runs in "en", a left-to-right language, where that pager pages as a plain ViewPager does.
 */
package com.duolingo.open.rtlviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class RtlViewPager extends ViewPager {

    public RtlViewPager(Context context) {
        super(context);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
