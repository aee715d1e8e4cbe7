/*
 * Shows a splash layout for three seconds, then starts the menu screen and finishes itself, so the
 * back button does not return to it. Before waiting, it records in shared preferences whether the
 * checked package is installed.
 */
package com.obmevel.free.coin;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

public class SplashActivity extends AppCompatActivity {
    private Handler handler;

    /**
     * Holds the application context, so it keeps no finished splash screen.
     */
    public static PrefConfig prefConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.splash);

        prefConfig = new PrefConfig(getApplicationContext());

        if (appInstalled("com.moonactive.coinmaster")) {
            prefConfig.isInstalled(true);
        } else {
            prefConfig.isInstalled(false);
        }

        handler = new android.os.Handler();
        // The delay is 3000 ms. The runnable runs on the main thread's looper because the Handler
        // was created there in onCreate.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }, 3000);
    }

    /**
     * The lookup throws NameNotFoundException for an absent package, and that becomes false.
     */
    private boolean appInstalled(String url) {
        PackageManager packageManager = getPackageManager();
        try {
            packageManager.getPackageInfo(url, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
