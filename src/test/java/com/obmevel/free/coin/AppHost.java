package com.obmevel.free.coin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.time.Duration;

/**
 * The app's host on this machine, run by the README's start command (not by the plain test run):
 * starts the link server stand-in and points ApiClient at it, launches the manifest's launcher
 * activity as a user's tap would, lets the splash's 3 s pass and prints the screen then showing.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    @Test
    public void start() throws Exception {
        Process linkServer = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin"
                + File.separator + "java", "-Dport=0", "stubs/linkserver/LinkServer.java").start();
        try {
            // Its first line, once it listens: "Link server listening on <url>"
            String listening = new BufferedReader(new InputStreamReader(linkServer.getInputStream())).readLine();
            ApiClient.BASE_URL = listening.substring(listening.lastIndexOf(' ') + 1);

            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity splash = start(launch);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
            Activity screen = start(shadowOf(splash).getNextStartedActivity());
            System.out.println("Showing: " + screen.getClass().getSimpleName());
            print(screen.findViewById(android.R.id.content));
        } finally {
            linkServer.destroy();
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
