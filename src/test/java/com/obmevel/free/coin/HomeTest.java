package com.obmevel.free.coin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void splashStoresNotInstalledAndOpensHomeAfterThreeSeconds() {
        SplashActivity splash = Launcher.splash();
        assertFalse(Launcher.storedInstalled());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashStoresInstalled() {
        Launcher.installCheckedPackage();
        Launcher.splash();
        assertTrue(Launcher.storedInstalled());
    }

    @Test
    public void homeShowsEntriesAndBannerAndStoresTheFlagAgain() {
        SplashActivity splash = Launcher.splash();
        assertFalse(Launcher.storedInstalled());
        Launcher.installCheckedPackage();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        MainActivity home = Launcher.open(splash, MainActivity.class);

        assertTrue(Launcher.storedInstalled());
        for (int id : new int[]{R.id.today, R.id.previous, R.id.rate, R.id.share, R.id.adView}) {
            assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
        }
    }

    @Test
    public void todayAndPreviousEntriesOpenTheirLists() {
        MainActivity home = Launcher.home();
        assertNotNull(Launcher.tap(home, R.id.today, TodayActivity.class));
        assertNotNull(Launcher.tap(home, R.id.previous, PreviousActivity.class));
    }

    @Test
    public void rateOpensThisAppsStoreListing() {
        MainActivity home = Launcher.home();
        home.findViewById(R.id.rate).performClick();
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.obmevel.free.coin",
                rate.getDataString());
    }

    @Test
    public void shareOpensAChooserWithNameAndLink() {
        MainActivity home = Launcher.home();
        home.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("Free Coin Application"));
        assertTrue(text.contains("https://play.google.com/store/apps/details?id=com.obmevel.free.coin"));
    }
}
