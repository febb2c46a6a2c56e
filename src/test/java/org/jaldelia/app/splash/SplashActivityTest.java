/*
 * Checks where the launch screen sends the user, reading each result from the next intent the host
 * records. With no token in the user-details preferences it must open login, either after its
 * five-second timer or at once on a tap. With an id and a token it must open the main screen
 * carrying every event. The events come from the server when it answers and from storage when it
 * does not, so the second half relies on the first start having stored them. A separate test
 * checks that the timer leaves nothing scheduled once the activity is destroyed.
 */
package org.jaldelia.app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;

import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.jaldelia.app.AppHost;
import org.jaldelia.app.MainActivity;
import org.jaldelia.app.login.LoginActivity;
import org.jaldelia.app.util.JaldeliaUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The launcher routes to login, or loads events (from the API, else the store) into the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private AppHost host;
    private SharedPreferences preferences;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // This is the same preferences file the app reads, so values put here decide whether the
        // splash sees a logged-in user.
        preferences = RuntimeEnvironment.getApplication()
                .getSharedPreferences(JaldeliaUtils.USER_DETAILS, Context.MODE_PRIVATE);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void loggedOutOpensLoginAfterFiveSecondsOrOnATap() {
        long start = SystemClock.uptimeMillis();
        host.launch();
        // Waits up to 6 s. The elapsed-time check next proves login did not open before the 5 s
        // timer ran.
        assertEquals(LoginActivity.class.getName(), host.nextStarted(6000).getComponent().getClassName());
        assertTrue(SystemClock.uptimeMillis() - start >= 5000);

        // A user id without a token is still logged out.
        preferences.edit().putInt("user-id", 3).apply();
        // The animation being set shows the splash is running when the tap lands. The tap then
        // opens login with no wait, as nextStarted(0) requires.
        SplashActivity splash = (SplashActivity) host.launch();
        assertNotNull(splash.cube1.getAnimation());
        splash.layoutRoot.performClick();
        assertEquals(LoginActivity.class.getName(), host.nextStarted(0).getComponent().getClassName());
    }

    @Test
    public void theTimerStopsOnceTheSplashHasGone() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().layoutRoot.performClick();
        // Tapped, then destroyed: six seconds of idling runs past the five-second timer, and
        // nothing may remain scheduled on the main looper afterwards.
        splash.pause().stop().destroy();
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void loggedInOpensMainWithFetchedOrElseStoredEvents() throws Exception {
        // The expected count is the length of stubs/events.json, the file whose events the stub is
        // expected to serve.
        int events = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/events.json"))))
                .getAsJsonArray().size();
        // Any id with a token counts as logged in here. The stub's events route checks no token,
        // so the made-up token still gets the full list.
        preferences.edit().putInt("user-id", 1).putString("token", "abc").apply();

        ((SplashActivity) host.launch()).layoutRoot.performClick();
        Intent main = host.nextStarted(60000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(events, main.getParcelableArrayListExtra(JaldeliaUtils.EVENTS_PARCELABLE).size());

        // Without the server, the events stored by the first start are used.
        host.stub.stop();
        ((SplashActivity) host.launch()).layoutRoot.performClick();
        main = host.nextStarted(60000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(events, main.getParcelableArrayListExtra(JaldeliaUtils.EVENTS_PARCELABLE).size());
    }
}
