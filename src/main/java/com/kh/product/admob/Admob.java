/*
 * Groups as string constants the AdMob app id, one banner unit id and an interstitial unit id for
 * each of five screens.
 */
package com.kh.product.admob;

/**
 * AdMob ids; these are the test units that AdMob offers for development.
 */
public class Admob {
    public static final String APP_ID = "ca-app-pub-3940256099942544~3347511713";
    public static final String BANNER_ID = "ca-app-pub-3940256099942544/6300978111";
    /**
     * AdMobUtils.initInterstitialAd loads with this constant alone, whichever screen asks.
     */
    public static final String INTESTITIAL_ID_About = "ca-app-pub-3940256099942544/1033173712";
    public static final String INTESTITIAL_ID_Setting = "ca-app-pub-3940256099942544/1033173712";
    public static final String INTESTITIAL_ID_TopReview = "ca-app-pub-3940256099942544/1033173712";
    public static final String INTESTITIAL_ID_Questions = "ca-app-pub-3940256099942544/1033173712";
    public static final String INTESTITIAL_ID_FullImage = "ca-app-pub-3940256099942544/1033173712";
}
