/*
 * Both crashes happen in one test, in order. It first follows the launcher to the login screen and
 * crashes there. It then opens the main menu and a card, so the second crash goes through the
 * handler that the card screen installed. crashAndReport calls the default uncaught-exception
 * handler directly. It then checks that CrashActivity was started and that the server received a
 * report beginning with the exception's text.
 */
package org.jaldelia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import java.security.Permission;

import org.jaldelia.app.login.LoginActivity;
import org.jaldelia.app.main.MenuFixture;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An uncaught exception on the login screen (SplashActivity's handler) and on a card screen
 * (MenuItemActivity's) opens CrashActivity, which posts the report. The handlers end in
 * System.exit, which a security manager turns into an exception here.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashActivityTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Crashes through the handler in force, then starts what it opens and awaits the report. */
    @SuppressWarnings("removal")
    private void crashAndReport(String message) {
        IllegalStateException crash = new IllegalStateException(message);
        // This manager permits everything except exit, so System.exit alone becomes the
        // SecurityException caught below. The finally block removes the manager again, so later
        // code runs without it.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            throw new AssertionError("the handler did not end the process");
        } catch (SecurityException exit) {
            // The handler must exit with status 0.
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        Intent next = host.nextStarted(1000);
        assertEquals(CrashActivity.class.getName(), next.getComponent().getClassName());
        host.start(next);
        // A report counts only if it starts with the exception's toString directly followed by
        // "API: ", and it may take up to 60 virtual seconds to arrive.
        assertTrue(host.idleUntil(() -> host.stub.crashReports.stream().anyMatch(r -> r.startsWith(crash.toString() + "API: ")), 60000));
    }

    @Test
    public void crashOnLoginAndOnACardPostsTheReport() throws Exception {
        host.launch();
        Activity login = host.follow(60000);
        assertEquals(LoginActivity.class, login.getClass());
        crashAndReport("broken login");

        MenuFixture.openCard(host, MenuFixture.openMain(host), 1);
        crashAndReport("broken card");
    }
}
