package com.kh.product;

import android.app.Application;

import com.orhanobut.hawk.Hawk;

/**
 * Builds Hawk once at process start, so every screen, also one that Android restores without the
 * launcher, can read the stored colour.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity, so Hawk is ready for every screen.
        Hawk.init(this).build();
    }
}
