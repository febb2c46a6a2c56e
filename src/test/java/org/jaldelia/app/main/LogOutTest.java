/*
 * Tests the logout path from start to finish. MenuFixture logs a user in and opens menu card 4.
 * The test then opens the toolbar overflow, checks that the "Log out" row is readable, and taps it
 * through its ListView. Finally it checks that the stored user details are cleared and that
 * LoginActivity was started with its task cleared.
 */
package org.jaldelia.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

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
import org.robolectric.annotation.GraphicsMode;

/** The toolbar menu of a menu screen logs out. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        // This must be true before the tap, or the emptiness check after it would pass even if
        // logging out did nothing.
        assertFalse(preferences.getAll().isEmpty());

        // The toolbar's overflow shows "Log out" legibly; a tap on it logs out.
        assertTrue(activity.toolbar.showOverflowMenu());
        // The condition is never true, so this idles for the full limit of 300 and lets the
        // overflow popup lay out and draw.
        host.idleUntil(() -> false, 300);
        String[] windows = WindowManagerGlobal.getInstance().getViewRootNames();
        // The popup opens in a window of its own, the last root registered, so its views are
        // looked up there and not in the activity.
        View popup = WindowManagerGlobal.getInstance().getRootView(windows[windows.length - 1]);
        TextView title = popup.findViewById(R.id.title);
        assertEquals("Log out", title.getText().toString());
        Bitmap shot = Bitmap.createBitmap(popup.getWidth(), popup.getHeight(), Bitmap.Config.ARGB_8888);
        popup.draw(new Canvas(shot));
        int[] at = new int[2];
        title.getLocationInWindow(at);
        // Both start at the opposite extreme, so the first pixel sets both; a title with no width
        // would leave them and fail the ratio with 0.05 / 1.05.
        double darkest = 1, lightest = 0;
        for (int x = at[0]; x < at[0] + title.getWidth(); x++) {
            for (int y = at[1]; y < at[1] + title.getHeight(); y++) {
                double luminance = ColorUtils.calculateLuminance(shot.getPixel(x, y));
                darkest = Math.min(darkest, luminance);
                lightest = Math.max(lightest, luminance);
            }
        }
        // This is the contrast ratio of the lightest to the darkest pixel in the title's box;
        // black on white gives 1.05 / 0.05 = 21, while 0.5 and 0.1 give about 3.7 and fail.
        assertTrue((lightest + 0.05) / (darkest + 0.05) >= 4.5);
        // performItemClick needs the list's direct child row and its position, so this climbs up
        // from the title to that row.
        View row = title;
        while (!(row.getParent() instanceof ListView)) row = (View) row.getParent();
        ListView list = (ListView) row.getParent();
        assertTrue(list.performItemClick(row, list.getPositionForView(row), 0));
        assertTrue(preferences.getAll().isEmpty());
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Masking tests only this flag, whatever other flags the intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }
}
