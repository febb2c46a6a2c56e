/*
 * Opens the schedule card from the main menu and works the ScheduleListFragment. It dismisses the
 * instructions, reads day pages, filters by cluster through the FAB popup, refreshes against a
 * changed events file, recreates from a saved bundle and taps a row into details. The static page,
 * events and names helpers find a day page by the pager adapter's tag and read its adapter's list.
 * ScheduleActivityTest reuses them for its own pager.
 */
package org.jaldelia.app.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.jaldelia.app.AppHost;
import org.jaldelia.app.MainActivity;
import org.jaldelia.app.events.Event;
import org.jaldelia.app.events.EventDetailsFragment;
import org.jaldelia.app.main.MenuFixture;
import org.jaldelia.app.main.MenuItemActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** The schedule card of the main menu, MenuItemActivity type 2 with ScheduleListFragment. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleListFragmentTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * The day page the pager shows (FragmentPagerAdapter keeps it under its own tag, in the list
     * fragment's own manager or else the activity's).
     */
    static SchedulePageFragment page(ViewPager pager, int day) {
        // FragmentPagerAdapter tags each page "android:switcher:" followed by the pager id and the
        // position.
        String tag = "android:switcher:" + pager.getId() + ":" + day;
        FragmentManager manager = ((FragmentActivity) pager.getContext()).getSupportFragmentManager();
        Fragment list = manager.findFragmentByTag(ScheduleListFragment.class.getName());
        Fragment page = list == null ? null : list.getChildFragmentManager().findFragmentByTag(tag);
        // If there is no list fragment, or its child manager lacks the page, the lookup falls back
        // to the activity's manager.
        return (SchedulePageFragment) (page != null ? page : manager.findFragmentByTag(tag));
    }

    static List<Event> events(ViewPager pager, int day) {
        // Reads the adapter's event list directly, so the result is what the page binds, laid out
        // or not.
        return ((ScheduleRecyclerViewAdapter) page(pager, day).recyclerView.getAdapter()).events;
    }

    static List<String> names(ViewPager pager, int day) {
        List<String> names = new ArrayList<>();
        events(pager, day).forEach(event -> names.add(event.getName()));
        return names;
    }

    @Test
    public void daysFilterRefreshAndDetails() throws Exception {
        // Logged in, the splash loads and stores the events; the schedule card opens the list.
        MainActivity main = MenuFixture.openMain(host);
        MenuItemActivity activity = MenuFixture.openCard(host, main, 2);
        ScheduleListFragment fragment = (ScheduleListFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ScheduleListFragment.class.getName());

        // The instructions dialog appears when the card first opens, and its positive button
        // dismisses it.
        AlertDialog instructions = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(instructions.isShowing());
        instructions.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // Four day tabs, the second selected; a page lists its day by start time.
        assertEquals(4, fragment.tabLayout.getTabCount());
        // The tab at index 3 reads "Day 3".
        assertEquals("Day 3", fragment.tabLayout.getTabAt(3).getText().toString());
        assertEquals(1, fragment.tabLayout.getSelectedTabPosition());
        assertEquals(List.of("Photo Walk", "Design Build (Team)", "Case Study", "From Village to Bench",
                "Robo Soccer", "Bug Hunt", "Treasure Hunt"), names(fragment.viewPager, 1));
        // The name must also appear among the texts AppHost.texts gathers from the pager.
        assertTrue(AppHost.texts(fragment.viewPager).contains("Photo Walk"));

        // The FAB raises filter and refresh; the filter offers the clusters.
        fragment.fab.performClick();
        fragment.fab1.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("All", popup.getMenu().getItem(0).getTitle().toString());
        assertEquals("Human Library", popup.getMenu().getItem(10).getTitle().toString());
        // Calls the popup's listener directly; item 10 is the last cluster.
        Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(10));
        host.idleUntil(() -> false, 500);
        assertEquals(List.of("From Village to Bench"), names(fragment.viewPager, 1));

        // Refresh reloads from the server and keeps the selected day.
        Path changed = Files.createTempFile("events", ".json");
        // The stub serves events from eventsFile, so pointing it at a copy with one name changed
        // shows whether the refresh really fetched again.
        Files.write(changed, new String(Files.readAllBytes(host.stub.eventsFile), StandardCharsets.UTF_8)
                .replace("\"Photo Walk\"", "\"Dawn Photo Walk\"").getBytes(StandardCharsets.UTF_8));
        host.stub.eventsFile = changed;
        // Tab 2 is chosen before the refresh to check that the selection survives it.
        fragment.tabLayout.getTabAt(2).select();
        fragment.fab2.performClick();
        Dialog loader = fragment.progressDialog;
        assertTrue(loader.isShowing());
        // The loader must close within 10 seconds, and the next 500 ms let the pages rebind.
        assertTrue(host.idleUntil(() -> !loader.isShowing(), 10000));
        host.idleUntil(() -> false, 500);
        assertEquals(2, fragment.tabLayout.getSelectedTabPosition());
        // The day shows its full list again, with the renamed event first, so the cluster filter
        // does not survive a refresh.
        assertEquals("Dawn Photo Walk", names(fragment.viewPager, 1).get(0));
        assertEquals(7, names(fragment.viewPager, 2).size());

        // Recreated as after a rotation, the pages keep their day; a tap on a row opens the event's
        // details over the schedule.
        Bundle saved = new Bundle();
        // Saves state as the system would before destroying the activity, then builds a new one
        // from the same intent with that bundle.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, saved);
        activity = Robolectric.buildActivity(MenuItemActivity.class, activity.getIntent()).setup(saved).get();
        host.idleUntil(() -> false, 500);
        fragment = (ScheduleListFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ScheduleListFragment.class.getName());
        // The restored page at index 2 still holds the third day's events.
        assertEquals("2020-03-14", events(fragment.viewPager, 2).get(0).getDate());
        page(fragment.viewPager, 2).recyclerView.getChildAt(0).performClick();
        host.idleUntil(() -> false, 500);
        // Details open as a fragment inside the same activity, not as a new screen.
        EventDetailsFragment details = (EventDetailsFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(EventDetailsFragment.class.getName());
        assertEquals(names(fragment.viewPager, 2).get(0), details.nameView.getText().toString());

        // The instructions are shown once only.
        int shown = ShadowDialog.getShownDialogs().size();
        MenuFixture.openCard(host, main, 2);
        // Reopening the card from main adds no dialog to the shown list.
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }
}
