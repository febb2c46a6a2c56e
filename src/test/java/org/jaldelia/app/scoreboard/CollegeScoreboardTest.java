/*
 * Drives the college scoreboard screen end to end against the HTTP stub that AppHost runs. Users
 * are logged in and their game scores posted through the app's own API client, then the activity
 * is started and its newest list fragment is read back as rank, college and points texts. A
 * simulated pull-down then asks for a fresh list, which must replace the old fragment rather than
 * sit beside it. Stopping the stub server last makes the next refresh fail, so the error toast and
 * the spinner's reset can be checked.
 */
package org.jaldelia.app.scoreboard;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.jaldelia.app.AppHost;
import org.jaldelia.app.login.LoginRegister;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** College rows from the stand-in's game scores, swipe to refresh, and the error message. */
@RunWith(RobolectricTestRunner.class)
public class CollegeScoreboardTest {
    AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Sends the login's message as the token, since the stub's login returns the token there.
     * blockingFirst waits for the reply, so the score is stored before the screen asks for the
     * board. The stub keeps only each user's best score per game, so a lower second score for the
     * same game would not count.
     */
    static void score(LoginRegister user, int score, String game) {
        AppHost.api().postScore(user.getUserId(), user.getMessage(), score, 1, game).blockingFirst();
    }

    /** What the newest list shows, row by row: rank, college, points. */
    static List<String> rows(CollegeScoreboardActivity activity) {
        // Only the last fragment is read, as the most recently added list; an earlier entry may be
        // one that is being replaced.
        List<androidx.fragment.app.Fragment> lists = activity.getSupportFragmentManager().getFragments();
        return AppHost.texts(((CollegeScoreboardFragment) lists.get(lists.size() - 1)).recyclerView);
    }

    /**
     * A finger dragged down the screen and lifted, as a user pulls to refresh: the spinner starts.
     * The layout calls its listener when the spinner's view animation ends, and this host draws no
     * frames, so the test then calls the listener the screen registered, as that end would.
     */
    static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        // One shared down time for the whole gesture; each later event is stamped 10 ms further
        // on, reaching 120 ms at the lift.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // Ten moves of 60 px take the finger from y = 10 to y = 610, a 600 px drag. That is meant
        // to pass the layout's trigger distance, which the isRefreshing check after the lift
        // confirms.
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 100, 10 + 60 * i, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, 610, 0));
        assertTrue(layout.isRefreshing());
        // Reads the private field by name. If the library renames it, getDeclaredField throws
        // NoSuchFieldException and the test fails here rather than silently skipping the refresh.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Test
    public void scoreboardShowsCollegesRefreshesAndReportsErrors() throws Exception {
        // Two users of Hill College and one of River College; the stub adds up each college's
        // users' points.
        LoginRegister ada = AppHost.logIn("ada@example.org", "Hill College");
        LoginRegister bob = AppHost.logIn("bob@example.org", "Hill College");
        LoginRegister cy = AppHost.logIn("cy@example.org", "River College");
        // Hill College has 30 + 20 = 50 and River College has 70, so River ranks first.
        score(ada, 30, "snake");
        score(bob, 20, "snake");
        score(cy, 70, "snake");

        CollegeScoreboardActivity activity = host.start(
                new Intent(RuntimeEnvironment.getApplication(), CollegeScoreboardActivity.class));
        assertEquals("Scoreboard", activity.getSupportActionBar().getTitle());
        // The activity has no fragment until the scoreboard list is added; this waits up to 20 s
        // for it.
        assertTrue(host.idleUntil(() -> !activity.getSupportFragmentManager().getFragments().isEmpty(), 20000));
        // A condition that never holds just lets the list lay out its rows for 300 ms before they
        // are read.
        host.idleUntil(() -> false, 300);
        assertEquals(Arrays.asList("1", "River College", "70", "2", "Hill College", "50"), rows(activity));

        // The new list takes the old one's place.
        androidx.fragment.app.Fragment first = activity.getSupportFragmentManager().getFragments().get(0);
        // A second game adds to that user's total: 20 + 60 = 80. Hill College rises to 30 + 80 =
        // 110 and overtakes River College's 70.
        score(bob, 60, "tetris");
        pullToRefresh(activity.swipeRefreshLayout);
        // The old fragment leaving shows the refreshed list is in place; the size check next rules
        // out a second list stacked on the first.
        assertTrue(host.idleUntil(() -> !activity.getSupportFragmentManager().getFragments().contains(first), 20000));
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        host.idleUntil(() -> false, 300);
        assertEquals(Arrays.asList("1", "Hill College", "110", "2", "River College", "70"), rows(activity));
        assertFalse(activity.swipeRefreshLayout.isRefreshing());

        // With the server stopped, the refresh request gets no answer, which drives the screen's
        // error path: a toast, and the spinner turned off.
        host.stub.stop();
        pullToRefresh(activity.swipeRefreshLayout);
        assertTrue(host.idleUntil(() -> "Please try again".equals(ShadowToast.getTextOfLatestToast()), 20000));
        assertFalse(activity.swipeRefreshLayout.isRefreshing());
    }
}
