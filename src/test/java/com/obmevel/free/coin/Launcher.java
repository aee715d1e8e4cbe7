package com.obmevel.free.coin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Starts the app from its launcher and follows its screens as a user's taps would. */
class Launcher {
    static final String CHECKED_PACKAGE = "com.moonactive.coinmaster";

    static void installCheckedPackage() {
        PackageInfo info = new PackageInfo();
        info.packageName = CHECKED_PACKAGE;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    static boolean storedInstalled() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        return app.getSharedPreferences(app.getString(R.string.prefFile), Activity.MODE_PRIVATE)
                .getBoolean(app.getString(R.string.prefInstalled), false);
    }

    static SplashActivity splash() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    static MainActivity home() {
        SplashActivity splash = splash();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        return open(splash, MainActivity.class);
    }

    /** Taps a home entry and opens the screen that it starts. */
    static <T extends Activity> T tap(MainActivity home, int entry, Class<T> screen) {
        home.findViewById(entry).performClick();
        return open(home, screen);
    }

    static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Runs the main looper until the progress dialog is gone, as the server's answer arrives. */
    static void awaitAnswer() throws InterruptedException {
        for (int i = 0; i < 1000 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
