package com.kh.product.admob;

import com.google.android.gms.ads.LoadAdError;

/**
 * Tells whether a banner loaded; error is set when it did not.
 */
public interface OnBannerAdListener {
    /**
     * error is null exactly when isLoaded is true.
     */
    void onAdListener(boolean isLoaded, LoadAdError error);
}
