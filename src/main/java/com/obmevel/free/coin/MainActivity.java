/*
 * Builds the menu screen: it hides the title bar, loads a banner ad, requests an interstitial,
 * records in shared preferences whether a given package is installed, and wires four tiles. Two
 * tiles request an interstitial and open the today or previous list screens. One opens the store
 * page for this app's package, and one sends plain text through a share chooser. The list adapters
 * read the installed flag written here when a row is tapped.
 */
package com.obmevel.free.coin;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity {

    public static PrefConfig prefConfig;

    LinearLayout today, previous, rate, share;
    private AdView mBannerAd;


    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.main);

        // Static so other classes can reach it; it is replaced each time this screen is created.
        // It holds the application context, so it keeps no destroyed screen.
        prefConfig = new PrefConfig(getApplicationContext());

        today = findViewById(R.id.today);
        previous = findViewById(R.id.previous);
        rate = findViewById(R.id.rate);
        share = findViewById(R.id.share);


        // Initializes the ads SDK before the banner and interstitial requests below are built.
        MobileAds.initialize(MainActivity.this, "ca-app-pub-0000000000000000~0000000000");
        mBannerAd = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mBannerAd.loadAd(adRequest);

        // Requests an interstitial as soon as the menu opens; it shows itself once its request has
        // loaded.
        displayInterstitial();


        // Rewrites the flag each time this screen is created, so it reflects installs or removals
        // made since the splash screen ran.
        if (appInstalled("com.moonactive.coinmaster")) {
            prefConfig.isInstalled(true);
        } else {
            prefConfig.isInstalled(false);
        }


        today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayInterstitial();
                Intent intent = new Intent(MainActivity.this, TodayActivity.class);
                startActivity(intent);
            }
        });

        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayInterstitial();
                Intent intent = new Intent(MainActivity.this, PreviousActivity.class);
                startActivity(intent);
            }
        });

        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store listing for this app's own package name in whatever app handles
                // the link.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ACTION_SEND with the text/plain type lets any text-sharing app receive the
                // message, and the chooser lets the user pick one each time.
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "\uD83D\uDC9C *" + getResources().getString(R.string.appName) + " Application* " + "\nhttps://play.google.com/store/apps/details?id=" + getPackageName() + "\n" + "------------------------------------ \n" +
                        "Hey! I just got *20 Free Spins* and *1M Coins* of Coin Master Game from *Free Spin and Coin* Android App. Install This App and Get Free Spins and Coins Link Daily.");
                Intent shareIntent = Intent.createChooser(sharingIntent, "Share " + getResources().getString(R.string.appName));
                startActivity(shareIntent);
            }
        });
    }

    /**
     * Creates a new interstitial on each call, replacing the field, and shows it from the listener
     * once its request loads. The final local makes the listener show the instance it was built
     * for, even after a later call has replaced mInterstitialAd.
     */
    public void displayInterstitial() {
        mInterstitialAd = new InterstitialAd(this);
        final InterstitialAd interstitialAd = mInterstitialAd;
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });
    }


    /**
     * Asks the package manager for the named package; a NameNotFoundException means it is absent
     * and yields false.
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
