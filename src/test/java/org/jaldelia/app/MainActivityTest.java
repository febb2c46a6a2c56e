/*
 * Uses the host and openMain that MenuFixture provides. The single test checks four things. First,
 * the seven cards' headings, icons and background colours, in order. Second, that some card's pose
 * changes while the choreographer is paused. Third, the extras each card's tap sends. Last, that
 * the Events screen starts under a Pixelator holding MainActivity's static bitmap, and that the
 * Pixelator leaves within two virtual seconds.
 */
package org.jaldelia.app;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import org.jaldelia.app.events.ClusterListFragment;
import org.jaldelia.app.main.MenuFixture;
import org.jaldelia.app.main.MenuItemActivity;
import org.jaldelia.app.pixelator.Pixelator;
import org.jaldelia.app.util.JaldeliaUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The main menu's seven cards, their animations, and a tap into MenuItemActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest extends MenuFixture {

    /**
     * Joins each card's rotation, x rotation, y rotation and x scale into one string, so a change
     * on any card changes the string.
     */
    static String poses(MainActivity main) {
        StringBuilder poses = new StringBuilder();
        for (View card : main.materialCardViews) {
            poses.append(card.getRotation()).append(card.getRotationX()).append(card.getRotationY()).append(card.getScaleX());
        }
        return poses.toString();
    }

    @Test
    public void cardsAnimateAndOpenTheirScreenThroughThePixelator() throws Exception {
        MainActivity main = openMain(host);
        List<String> headings = Arrays.asList("Upcoming", "Profile", "Schedule", "Map", "Events", "Chat", "Human Library");
        int[] icons = {R.drawable.icon_upcoming, R.drawable.icon_profile, R.drawable.icon_schedule, R.drawable.icon_map,
                R.drawable.icon_events, R.drawable.icon_chat, R.drawable.icon_human_library};
        String[] colours = {"#E8F83A", "#48c98b", "#a1887f", "#cf620b", "#8845a3", "#5DADE2", "#EE19E1"};
        // texts lists visible text depth-first, so this fixes the card order and also shows that
        // nothing else on screen has text.
        assertEquals(headings, AppHost.texts(main.getWindow().getDecorView()));
        for (int i = 0; i < 7; i++) {
            // getCreatedFromResId gives the resource a drawable was loaded from, so icon i must
            // come from the ith resource.
            assertEquals(icons[i], shadowOf(main.imageViews[i].getDrawable()).getCreatedFromResId());
            assertEquals(Color.parseColor(colours[i]), ((ColorDrawable) main.materialCardViews[i].getBackground()).getColor());
        }

        // The cards keep turning, flipping or scaling, one after another (frames only as the clock moves).
        ShadowChoreographer.setPaused(true);
        String before = poses(main);
        // The test fails if the pose string never differs from the snapshot within 3000 virtual
        // ms.
        assertTrue("no card animated", host.idleUntil(() -> !poses(main).equals(before), 3000));

        // Each card opens MenuItemActivity for itself, without the window animation.
        for (int i = 0; i < 7; i++) {
            main.materialCardViews[i].performClick();
            // getNextStartedActivity removes the intent from the queue, so each click's intent is
            // read before the next click.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(MenuItemActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(i, intent.getIntExtra("type", -1));
            assertEquals(headings.get(i), intent.getStringExtra("heading"));
            assertEquals(colours[i], intent.getStringExtra("colour"));
            assertEquals(icons[i], intent.getIntExtra("drawableId", 0));
            // Every card carries the same list of 28 events, whatever its type.
            assertEquals(28, intent.getParcelableArrayListExtra(JaldeliaUtils.EVENTS_PARCELABLE).size());
            assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NO_ANIMATION) != 0);
        }
        // The static bitmap set during the clicks is as wide as the parent layout.
        assertEquals(main.parent_layout.getWidth(), MainActivity.bitmap.getWidth());

        // The Events card: its screen starts under the Pixelator over the snapshot, which then goes.
        main.materialCardViews[4].performClick();
        // follow picks up the intent from this click, because the loop above already took the
        // first seven.
        MenuItemActivity item = (MenuItemActivity) host.follow(1000);
        Pixelator pixelator = (Pixelator) item.pixelLayout.getChildAt(0);
        // assertSame shows the Pixelator holds the very bitmap MainActivity kept, not a copy.
        assertSame(MainActivity.bitmap, pixelator.mBitmap);
        assertEquals("Events", item.mText.getText().toString());
        assertEquals(Color.parseColor("#8845a3"), item.mText.getCurrentTextColor());
        assertTrue(item.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof ClusterListFragment);
        // The pixelator has gone once pixelLayout has no children left.
        assertTrue(host.idleUntil(() -> item.pixelLayout.getChildCount() == 0, 2000));
    }
}
