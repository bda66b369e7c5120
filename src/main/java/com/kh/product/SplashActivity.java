/*
 * Forwards the launch straight to MainActivity and removes itself from the back stack.
 */
package com.kh.product;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher activity: opens MainActivity and finishes.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        // Finishing here keeps Back from returning to this empty screen.
        finish();
    }
}
