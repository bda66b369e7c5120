/*
 * Stand-in for the shimmer image view library, which no registry here serves: an ImageView that
 * shows its image without the shimmer effect.
 */
package com.wenhui.shimmerimageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ShimmerImageView extends AppCompatImageView {

    public ShimmerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
