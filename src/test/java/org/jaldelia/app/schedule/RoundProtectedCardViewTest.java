/*
 * Opens the schedule card, takes a row's time indicator, colours it as the adapter does and draws
 * it into a bitmap. NATIVE graphics mode makes that drawing produce real pixels. The centre can
 * then be checked for the exact colour, and two opposite corners for the near-transparency that a
 * rounded clip leaves.
 */
package org.jaldelia.app.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import org.jaldelia.app.AppHost;
import org.jaldelia.app.R;
import org.jaldelia.app.main.MenuFixture;
import org.jaldelia.app.main.MenuItemActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A schedule row's RoundProtectedCardView stays a rounded card when the adapter colours it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoundProtectedCardViewTest {
    @Test
    public void colouringKeepsTheRoundedCorners() throws Exception {
        // The try/finally stops the host even when an assertion fails.
        AppHost host = new AppHost();
        try {
            MenuItemActivity schedule = MenuFixture.openCard(host, MenuFixture.openMain(host), 2);
            // Rows appear only after the schedule loads, so the test waits up to 5 seconds for an
            // indicator.
            assertTrue(host.idleUntil(() -> schedule.findViewById(R.id.list_schedule_time_indicator) != null, 5000));
            RoundProtectedCardView indicator = schedule.findViewById(R.id.list_schedule_time_indicator);
            int farAway = ContextCompat.getColor(schedule, R.color.schedule_far_away);
            // As ScheduleRecyclerViewAdapter colours a row.
            indicator.setBackgroundColor(farAway);
            Bitmap bitmap = Bitmap.createBitmap(indicator.getWidth(), indicator.getHeight(), Bitmap.Config.ARGB_8888);
            indicator.draw(new Canvas(bitmap));
            assertEquals(farAway, bitmap.getPixel(indicator.getWidth() / 2, indicator.getHeight() / 2));
            // Alpha below half means the corner pixel lies outside the rounded shape.
            assertTrue(Color.alpha(bitmap.getPixel(0, 0)) < 0x80);
            assertTrue(Color.alpha(bitmap.getPixel(indicator.getWidth() - 1, indicator.getHeight() - 1)) < 0x80);
        } finally {
            host.stop();
        }
    }
}
