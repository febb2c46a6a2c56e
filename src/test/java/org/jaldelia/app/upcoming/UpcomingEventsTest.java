/*
 * Builds events timed around the current minute, writes them as JSON to a temp file and points the
 * stub server at it. It then opens the upcoming card and reads the names its list adapter holds.
 * Each event sits on one side of a filter: running now, starting in 30, 90 or 200 minutes, already
 * over, or dated tomorrow. Spinner choices go through select, and assertShown waits for the list
 * to settle before comparing names in order.
 */
package org.jaldelia.app.upcoming;

import android.view.View;
import android.widget.Spinner;

import com.google.gson.Gson;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.jaldelia.app.events.Event;
import org.jaldelia.app.events.EventDetailsFragment;
import org.jaldelia.app.main.MenuFixture;
import org.jaldelia.app.main.MenuItemActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

/**
 * Upcoming (type 0) keeps today's events that run now or start within the chosen window.
 * The stand-in serves events timed from the clock: times are written as minutes past midnight, so
 * one near midnight reads "24:20:00", as the presenter's minute arithmetic takes it.
 */
@RunWith(RobolectricTestRunner.class)
public class UpcomingEventsTest extends MenuFixture {
    MenuItemActivity screen;
    UpcomingEventsFragment fragment;

    @Before
    public void setUp() throws Exception {
        Calendar now = Calendar.getInstance();
        // Minutes since midnight, e.g. 14:35 gives 875; every event time below is an offset from
        // it.
        int mins = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String today = day.format(now.getTime());
        // The calendar moves one day on only after today's date is taken, to date the event that
        // must never show.
        now.add(Calendar.DATE, 1);
        String tomorrow = day.format(now.getTime());
        // With the default 2 hr (120 min) window, Soon (+30) and Later (+90) start inside it and
        // Far (+200) does not. Running began at midnight and ends in an hour. Over ran from 00:00
        // to 00:00 and has already ended.
        List<Event> events = Arrays.asList(
                event(1, "Running", "Bytehoc", "LHC", today, 0, mins + 60),
                event(2, "Soon", "Conception", "A13 HALL", today, mins + 30, mins + 90),
                event(3, "Later", "Bytehoc", "A13 HALL", today, mins + 90, mins + 150),
                event(4, "Over", "Bytehoc", "LHC", today, 0, 0),
                event(5, "Tomorrow", "Bytehoc", "LHC", tomorrow, 0, 24 * 60),
                event(6, "Far", "Conception", "LHC", today, mins + 200, mins + 260));
        File file = File.createTempFile("upcoming", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), new Gson().toJson(events).getBytes(UTF_8));
        // Set before the screen opens, so its first request already gets these events; the stub
        // rereads the file on every events request.
        host.stub.eventsFile = file.toPath();
        screen = openCard(host, openMain(host), 0);
        fragment = (UpcomingEventsFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(UpcomingEventsFragment.class.getName());
    }

    static Event event(int id, String name, String cluster, String venue, String date, int start, int end) {
        Event e = new Event();
        e.id = id;
        e.name = name;
        e.cluster = cluster;
        e.venue = venue;
        e.date = date;
        // Minutes become hh:mm:ss with no wrap past a day, e.g. 605 gives 10:05:00 and 1530 gives
        // 25:30:00.
        e.startTime = String.format(Locale.ROOT, "%02d:%02d:00", start / 60, start % 60);
        e.endTime = String.format(Locale.ROOT, "%02d:%02d:00", end / 60, end % 60);
        return e;
    }

    List<String> shown() {
        List<String> names = new ArrayList<>();
        // No adapter yet means nothing is shown, read as an empty list rather than a failure.
        if (fragment.upcomingRecyclerView.getAdapter() != null) {
            for (Event e : ((UpcomingEventsRecyclerViewAdapter) fragment.upcomingRecyclerView.getAdapter()).events) {
                names.add(e.getName());
            }
        }
        return names;
    }

    void select(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            // Matches by equals on the spinner's items, so the label must be spelt exactly; with
            // no match the selection stays as it was.
            if (spinner.getItemAtPosition(i).equals(item)) spinner.setSelection(i);
        }
    }

    void assertShown(String... names) {
        List<String> expected = Arrays.asList(names);
        // The wait's result is ignored: if it times out, the assertEquals below reports the actual
        // names. The extra 300 ms catches a list that matched briefly and then changed.
        host.idleUntil(() -> shown().equals(expected), 2000);
        host.idleUntil(() -> false, 300);
        assertEquals(expected, shown());
    }

    @Test
    public void showsTodaysEventsInTheWindowAndOpensDetails() {
        // Three entries: All and the two venues used by the events.
        assertEquals(Arrays.asList("All", "LHC", "A13 HALL"), items(fragment.spinnerVenue));
        // Two clusters among the events, Bytehoc and Conception, plus one more entry.
        assertEquals(3, fragment.spinnerCluster.getCount());
        // By default all clusters and venues, two hours ahead.
        assertEquals("2 hrs", fragment.spinnerTime.getSelectedItem());
        assertShown("Running", "Soon", "Later");
        assertEquals(View.INVISIBLE, fragment.emptyText.getVisibility());

        // Row 1 is the second shown event, Soon; clicking it opens its details fragment.
        fragment.upcomingRecyclerView.getChildAt(1).performClick();
        host.idleUntil(() -> false, 300);
        EventDetailsFragment details = (EventDetailsFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(EventDetailsFragment.class.getName());
        assertEquals("Soon", details.nameView.getText().toString());
    }

    @Test
    public void windowClusterAndVenueNarrowTheList() {
        // In a 60 min window Soon (+30) stays and Later (+90) drops out; Running stays because it
        // is under way.
        select(fragment.spinnerTime, "1 hr");
        assertShown("Running", "Soon");
        // Only Soon and Later are in A13 HALL, and Later is already outside the window.
        select(fragment.spinnerVenue, "A13 HALL");
        assertShown("Soon");
        // Nothing left: the empty text shows.
        select(fragment.spinnerCluster, "Bytehoc");
        // Soon is a Conception event, so choosing Bytehoc leaves no match.
        assertShown();
        assertEquals(View.VISIBLE, fragment.emptyText.getVisibility());
    }

    static List<Object> items(Spinner spinner) {
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) items.add(spinner.getItemAtPosition(i));
        return items;
    }
}
