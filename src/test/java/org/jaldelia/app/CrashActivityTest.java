package org.jaldelia.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Build;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 18: the splash screen installs the crash handler, whose CrashActivity posts the report.
 * The handler itself ends in System.exit, so the report is built here as the handler builds it.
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

    @Test
    public void crashActivityPostsTheReport() {
        host.launch();
        assertNotNull(Thread.getDefaultUncaughtExceptionHandler());
        Thread.setDefaultUncaughtExceptionHandler(null);

        String report = new IllegalStateException("broken").toString() + "API: " +
                Build.VERSION.SDK_INT + " Version: " +
                Build.VERSION.RELEASE + " H@rdw@re: " +
                Build.HARDWARE + " " + Build.BRAND +
                " " + Build.DEVICE + " " + Build.MODEL +
                " " + Build.MANUFACTURER + " " +
                Build.TAGS + " " + Build.USER;
        host.start(new Intent(RuntimeEnvironment.getApplication(), CrashActivity.class).putExtra("error", report));
        assertTrue(host.idleUntil(() -> host.stub.crashReports.contains(report), 60000));
    }
}
