/*
 * Stand-in for the AdColony SDK's banner view (see AdColony).
 */
package com.adcolony.sdk;

import android.content.Context;
import android.widget.FrameLayout;

public class AdColonyAdView extends FrameLayout {

    public AdColonyAdView(Context context) {
        super(context);
    }
}
