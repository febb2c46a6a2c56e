/*
 * Tests ScheduleActivity, started with the stored events as a parcelable list, through a
 * controller that can stop, restart and recreate it. Helpers build the options menu as the action
 * bar would and pick a cluster and a day, idling so the pages rebind. One test follows a row tap
 * to EventDetailsActivity and delivers its result back. One checks each day page's contents, the
 * filter and restoration. One binds adapter rows directly under a changed device time zone, which
 * tearDown restores.
 */
package org.jaldelia.app.schedule;

import static org.jaldelia.app.schedule.ScheduleListFragmentTest.events;
import static org.jaldelia.app.schedule.ScheduleListFragmentTest.names;
import static org.jaldelia.app.schedule.ScheduleListFragmentTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.menu.MenuBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import org.jaldelia.app.AppHost;
import org.jaldelia.app.R;
import org.jaldelia.app.events.Event;
import org.jaldelia.app.events.EventDetailsActivity;
import org.jaldelia.app.events.EventDetailsActivityTest;
import org.jaldelia.app.util.JaldeliaUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * ScheduleActivity, the day and cluster filtering of the schedule presenters, and the row
 * colours of ScheduleRecyclerViewAdapter.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleActivityTest {
    private AppHost host;
    private ActivityController<ScheduleActivity> controller;
    private ScheduleActivity activity;
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // The events come from the local store and reach the activity as a parcelable list in the
        // intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScheduleActivity.class)
                .putParcelableArrayListExtra(JaldeliaUtils.EVENTS_PARCELABLE, new ArrayList<>(EventDetailsActivityTest.storeEvents(host)));
        // A controller, so the screen can be stopped and restarted as around a real result.
        controller = Robolectric.buildActivity(ScheduleActivity.class, intent).setup();
        activity = controller.get();
        // With a condition that never holds, this runs the looper for the full 500 ms so the pages
        // and lists settle.
        host.idleUntil(() -> false, 500);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        host.stop();
    }

    /** The options menu, built as the action bar builds it. */
    private Menu menu() {
        // MenuBuilder stands in for the action bar's menu: item 0 is refresh and item 1 is the
        // clusters submenu.
        Menu menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    /** Picks a cluster, then shows a day (the rebuilt tabs go back to day 1). */
    private void select(int cluster, int day) {
        // Cluster index 0 is "All"; the others follow in the submenu's order.
        activity.onOptionsItemSelected(menu().getItem(1).getSubMenu().getItem(cluster));
        activity.tabLayout.getTabAt(day).select();
        host.idleUntil(() -> false, 500);
    }

    @Test
    public void tabsMenuAndMergedDetailsResult() {
        // There are four day tabs, with index 1 selected on open.
        assertEquals(4, activity.tabLayout.getTabCount());
        assertEquals(1, activity.tabLayout.getSelectedTabPosition());
        assertEquals(R.id.refresh_button, menu().getItem(0).getItemId());
        // The first real cluster keeps a single event on day index 1.
        select(1, 1);
        assertEquals(List.of("Bug Hunt"), names(activity.viewPager, 1));

        // A tap opens EventDetailsActivity for a result; a subscription there is merged back.
        page(activity.viewPager, 1).recyclerView.getChildAt(0).performClick();
        ShadowActivity.IntentForResult next = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(EventDetailsActivity.class.getName(), next.intent.getComponent().getClassName());
        // Request code 1 is what the screen passes when it starts the details screen.
        assertEquals(1, next.requestCode);
        // Stopping here mirrors the schedule going to the background while the details screen is
        // in front.
        controller.pause().stop();
        // Parcelled as between processes, so the details screen edits its own copy of the event.
        Parcel parcel = Parcel.obtain();
        next.intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Activity details = host.start(Intent.CREATOR.createFromParcel(parcel));
        host.idleUntil(() -> false, 500);
        details.findViewById(R.id.event_details_subscribe).performClick();
        // Result code 1 is the subscribe answer, awaited for up to 5 seconds.
        assertTrue(host.idleUntil(() -> Shadows.shadowOf(details).getResultCode() == 1, 5000));
        controller.restart();
        // Delivers the details screen's result under the original request between restart and
        // resume, the order the system uses.
        Shadows.shadowOf(activity).receiveResult(next.intent, 1, Shadows.shadowOf(details).getResultIntent());
        controller.resume();
        host.idleUntil(() -> false, 500);
        // After the result the page holds all seven events of the day again, and the subscribed
        // one at position 5 is marked registered.
        assertEquals(7, names(activity.viewPager, 1).size());
        assertTrue(events(activity.viewPager, 1).get(5).getRegistered());
        // A cluster filter ("All") after the merge keeps the merged event.
        select(0, 1);
        assertTrue(events(activity.viewPager, 1).get(5).getRegistered());

        // Refresh reloads and closes its loader.
        activity.onOptionsItemSelected(menu().getItem(0));
        // The loader must show at once and close within 10 seconds, once the reload completes.
        assertTrue(activity.progressDialog.isShowing());
        assertTrue(host.idleUntil(() -> !activity.progressDialog.isShowing(), 10000));
        // The order after the reload is unchanged, so the same event stays at position 5.
        assertEquals("Bug Hunt", names(activity.viewPager, 1).get(5));
    }

    @Test
    public void eachDayPageKeepsItsDateAndTheChosenCluster() {
        Menu clusters = menu().getItem(1).getSubMenu();
        // "All", then each cluster once, in the order first seen.
        assertEquals(11, clusters.size());
        assertEquals("All", clusters.getItem(0).getTitle().toString());
        assertEquals("Bytehoc", clusters.getItem(1).getTitle().toString());
        assertEquals("Human Library", clusters.getItem(10).getTitle().toString());

        activity.tabLayout.getTabAt(3).select();
        host.idleUntil(() -> false, 500);
        for (int day = 0; day < 4; day++) {
            List<Event> events = events(activity.viewPager, day);
            assertEquals(7, events.size());
            for (int i = 0; i < events.size(); i++) {
                // Day index d lists only events dated the (12 + d)th of the month.
                assertEquals("2020-03-" + (12 + day), events.get(i).getDate());
                // Adjacent rows must never go backwards in start time.
                assertTrue(i == 0 || events.get(i - 1).getStartTime().compareTo(events.get(i).getStartTime()) <= 0);
            }
        }
        // The last cluster has one event on each of the last two days.
        select(10, 3);
        assertEquals(List.of("Running the Marathon"), names(activity.viewPager, 2));
        assertEquals(List.of("Stories from the Sea"), names(activity.viewPager, 3));
        // Opening the "Clusters" submenu again keeps the filter and the day.
        assertFalse(activity.onOptionsItemSelected(menu().getItem(1)));
        host.idleUntil(() -> false, 500);
        assertEquals(3, activity.tabLayout.getSelectedTabPosition());
        assertEquals(List.of("Stories from the Sea"), names(activity.viewPager, 3));
        // Cluster 5 has an event on day index 2 but none on day 3, so the empty text shows only on
        // the latter.
        select(5, 3);
        assertEquals(View.GONE, page(activity.viewPager, 2).emptyText.getVisibility());
        assertEquals(View.VISIBLE, page(activity.viewPager, 3).emptyText.getVisibility());
        select(0, 3);
        assertEquals(7, names(activity.viewPager, 3).size());

        // Recreated as after a rotation, the restored pages keep their day and open details.
        activity = controller.recreate().get();
        host.idleUntil(() -> false, 500);
        assertEquals("2020-03-15", events(activity.viewPager, 3).get(0).getDate());
        page(activity.viewPager, 3).recyclerView.getChildAt(0).performClick();
        assertEquals(1, Shadows.shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    private static Event row(String date, int start, int end) {
        Event event = new Event();
        event.setName("Row");
        event.setDate(date);
        // Hours outside 0-23 keep the minute arithmetic clear of midnight.
        event.setStartTime(String.format("%02d:%02d:00", Math.floorDiv(start, 60), Math.floorMod(start, 60)));
        event.setEndTime(String.format("%02d:%02d:00", Math.floorDiv(end, 60), Math.floorMod(end, 60)));
        return event;
    }

    @Test
    public void rowColourFollowsTheClockInIndia() {
        Calendar now = new GregorianCalendar(TimeZone.getTimeZone("GMT+5:30"));
        // Minutes since midnight on India's clock, so 10:15 there gives 615.
        int x = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        // %tF formats the date as yyyy-MM-dd in the calendar's own zone.
        String today = String.format("%tF", now);
        now.add(Calendar.MONTH, 6);
        // In order, the rows have ended an hour ago, are running now, start in one hour, start in
        // three, and repeat the running slot on a date six months away.
        List<Event> rows = List.of(row(today, x - 120, x - 60), row(today, x - 60, x + 60),
                row(today, x + 60, x + 120), row(today, x + 180, x + 240), row(String.format("%tF", now), x - 60, x + 60));
        // A device zone whose date and clock differ from India's now.
        TimeZone.setDefault(TimeZone.getTimeZone(x < 17 * 60 ? "GMT-12:00" : "GMT+14:00"));
        int[] colours = {R.color.schedule_completed, R.color.schedule_ongoing, R.color.schedule_upcoming,
                R.color.schedule_far_away, R.color.schedule_completed};
        // An empty click listener is enough, since only binding is checked.
        ScheduleRecyclerViewAdapter adapter = new ScheduleRecyclerViewAdapter(activity, rows, event -> { });
        for (int i = 0; i < rows.size(); i++) {
            // Each row gets its own holder, created with a throwaway FrameLayout as parent.
            ScheduleRecyclerViewAdapter.ViewHolder holder = adapter.createViewHolder(new FrameLayout(activity), adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            assertEquals("row " + i, activity.getResources().getColor(colours[i]),
                    holder.timeIndicator.getCardBackgroundColor().getDefaultColor());
        }
    }
}
