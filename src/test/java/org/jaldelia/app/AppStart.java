/*
 * A single method walks the app. It launches, then for each screen idles a second, prints its
 * visible texts and saves a numbered screenshot. It then follows for up to ten virtual seconds,
 * and the loop ends when no new activity starts.
 */
package org.jaldelia.app;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): runs the app under Robolectric from the manifest's launcher activity against
 * the API stand-in, follows each activity the app starts, and prints what each screen shows, with a
 * screenshot of it in target/screens. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppHost host = new AppHost();
        System.out.println("API stand-in at " + host.stub.baseUrl());
        Activity activity = host.launch();
        for (int screen = 1; activity != null; screen++) {
            // A condition that never holds makes idleUntil run the full second, which gives the
            // screen time to load.
            host.idleUntil(() -> false, 1000);
            String name = screen + "-" + activity.getClass().getSimpleName();
            System.out.println("== " + name + " shows: " + AppHost.texts(activity.getWindow().getDecorView()));
            System.out.println("   screenshot: " + AppHost.screenshot(activity, name));
            activity = host.follow(10000);
        }
        host.stop();
    }
}
