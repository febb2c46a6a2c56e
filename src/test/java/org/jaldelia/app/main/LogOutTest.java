package org.jaldelia.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.jaldelia.app.AppHost;
import org.jaldelia.app.R;
import org.jaldelia.app.login.LoginActivity;
import org.jaldelia.app.util.JaldeliaUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 17: the toolbar menu of a menu screen logs out. */
@RunWith(RobolectricTestRunner.class)
public class LogOutTest {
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
    public void logOutClearsPreferencesAndOpensLogin() throws Exception {
        MenuItemActivity activity = MenuFixture.openCard(host, MenuFixture.openMain(host), 4);
        SharedPreferences preferences = RuntimeEnvironment.getApplication()
                .getSharedPreferences(JaldeliaUtils.USER_DETAILS, Context.MODE_PRIVATE);
        assertFalse(preferences.getAll().isEmpty());

        assertTrue(activity.toolbar.getMenu().performIdentifierAction(R.id.log_out, 0));
        assertTrue(preferences.getAll().isEmpty());
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }
}
