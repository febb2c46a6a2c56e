/*
 * Covers the event details screen opened with an Event parcelable. It checks the fields and image
 * shown, the image's cache file, and subscribing and unsubscribing through the store held by
 * EventDetailsPresenterImpl. It also checks the result the activity hands back, and what happens
 * when the event is missing, the screen closes early, or the table has been dropped. storeEvents
 * is a public helper that logs in and fills the store through the real presenter. open starts the
 * activity and returns the fragment it adds under its class name.
 */
package org.jaldelia.app.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Button;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.jaldelia.app.AppHost;
import org.jaldelia.app.R;
import org.jaldelia.app.database.JaldeliaStore;
import org.jaldelia.app.util.JaldeliaUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** EventDetailsActivity and EventDetailsFragment over the store the app fills. */
@RunWith(RobolectricTestRunner.class)
public class EventDetailsActivityTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Logs a user in, and loads the stand-in's events into the store through EventsGetPresenterImpl. */
    public static List<Event> storeEvents(AppHost host) {
        // Logs in before the presenter runs; the returned value is not needed here.
        AppHost.logIn("details@example.org", "Hill College");
        // Collects each onEventsGet delivery. Only the first one is returned.
        List<List<Event>> got = new ArrayList<>();
        EventsGetPresenterImpl presenter = new EventsGetPresenterImpl(RuntimeEnvironment.getApplication());
        presenter.setEventsGetView(new EventsGetView() {
            @Override
            public void onEventsGet(List<Event> events) {
                got.add(events);
            }

            @Override
            public void onEventsGetError(String message) {
                // An error callback fails the test from inside the presenter's callback.
                throw new AssertionError(message);
            }
        });
        presenter.getEvents();
        // Waits up to 10 s for the first delivery. If none comes, the assert fails before
        // got.get(0) can throw.
        assertTrue(host.idleUntil(() -> !got.isEmpty(), 10000));
        return got.get(0);
    }

    private static Event byId(List<Event> events, int id) {
        // findFirst().get() throws NoSuchElementException when the id is not in the list.
        return events.stream().filter(event -> event.getId() == id).findFirst().get();
    }

    private EventDetailsFragment open(Event event) {
        // The Event travels as a parcelable extra under the key "EVENT ID".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventDetailsActivity.class).putExtra("EVENT ID", event);
        EventDetailsActivity activity = host.start(intent);
        // Half a second of looper time for the fragment, looked up by its class-name tag, to be
        // added.
        host.idleUntil(() -> false, 500);
        return (EventDetailsFragment) activity.getSupportFragmentManager().findFragmentByTag(EventDetailsFragment.class.getName());
    }

    private boolean toast(String text) {
        // Only the latest toast is compared, polled for up to 5 s.
        return host.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    @Test
    public void showsEventAndSubscribesAndUnsubscribes() throws Exception {
        // The event names an image, a file the loader can read.
        File png = File.createTempFile("event", ".png");
        // Writes a 40×30 PNG to a temporary file for the screen to load.
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Path events = Files.createTempFile("events", ".json");
        // Copies the events file the local server serves and inserts an event_image field right
        // after id 19. The field points at the PNG's file URI, and the server is then switched to
        // the copy.
        Files.write(events, new String(Files.readAllBytes(host.stub.eventsFile), StandardCharsets.UTF_8)
                .replace("\"id\": 19,", "\"id\": 19, \"event_image\": \"" + png.toURI() + "\",").getBytes(StandardCharsets.UTF_8));
        host.stub.eventsFile = events;
        // Loaded after the swap, so event 19 carries the image field.
        Event event = byId(storeEvents(host), 19);

        EventDetailsFragment fragment = open(event);
        Activity activity = fragment.getActivity();
        List<String> texts = AppHost.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Escape Room", "2020-03-12", "11:00:00 - 18:00:00", "CEESAT",
                "9840021109", "Solve the room's puzzles within thirty minutes.", activity.getString(R.string.event_details_subscribe))));
        // Both the view's drawable and a non-empty event_19.jpg in the cache directory are
        // awaited, so the test covers the display and the cache write.
        File cached = new File(activity.getCacheDir(), "event_19.jpg");
        assertTrue(host.idleUntil(() -> fragment.imageView.getDrawable() != null && cached.length() > 0, 5000));

        Button subscribe = activity.findViewById(R.id.event_details_subscribe);
        subscribe.performClick();
        assertTrue(toast("Subscribed for event notifications"));
        assertEquals(activity.getString(R.string.event_details_unsubscribe), subscribe.getText().toString());
        // The store is taken from the presenter, so the row's flag can be checked directly.
        JaldeliaStore store = ((EventDetailsPresenterImpl) fragment.presenter).jaldeliaStore;
        assertTrue(store.getEvent(19).blockingGet().getRegistered());
        // The listener's call: the changed event goes back under result code 1.
        assertEquals(1, Shadows.shadowOf(activity).getResultCode());
        // The returned event is read from the result intent under EVENT_PARCELABLE.
        Event returned = Shadows.shadowOf(activity).getResultIntent().getParcelableExtra(JaldeliaUtils.EVENT_PARCELABLE);
        assertEquals(19, returned.getId());
        assertTrue(returned.getRegistered());

        // Opened again, the stored flag is shown; unsubscribing clears it.
        activity = open(event).getActivity();
        // A new activity with a new button, so the label reflects state read at open time rather
        // than anything left on the old view.
        subscribe = activity.findViewById(R.id.event_details_subscribe);
        assertEquals(activity.getString(R.string.event_details_unsubscribe), subscribe.getText().toString());
        subscribe.performClick();
        assertTrue(toast("UnSubscribed for event notifications"));
        assertEquals(activity.getString(R.string.event_details_subscribe), subscribe.getText().toString());
        assertFalse(store.getEvent(19).blockingGet().getRegistered());
        returned = Shadows.shadowOf(activity).getResultIntent().getParcelableExtra(JaldeliaUtils.EVENT_PARCELABLE);
        assertFalse(returned.getRegistered());
    }

    @Test
    public void aMissingEventOrAClosedScreenRaisesNoError() {
        List<Throwable> errors = new ArrayList<>();
        // Uncaught errors from any thread are collected instead of crashing, so the final assert
        // can require that none happened.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> errors.add(error));
        List<Event> events = storeEvents(host);
        // An event the store lacks keeps its own flag.
        Event missing = byId(events, 2);
        // The id is changed to 999, which no stored row has.
        missing.setId(999);
        EventDetailsFragment fragment = open(missing);
        // With no row to read, the label comes from the event's own false flag.
        assertEquals(fragment.getString(R.string.event_details_subscribe), fragment.subscribeButton.getText().toString());
        // The screen closes before the subscription's reply comes back; the subscription is kept.
        fragment = open(byId(events, 19));
        fragment.subscribeButton.performClick();
        // commitNow removes the fragment at once, right after the click and before the store's
        // reply can arrive.
        fragment.getActivity().getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        JaldeliaStore store = ((EventDetailsPresenterImpl) fragment.presenter).jaldeliaStore;
        // The write still lands after the fragment is gone.
        assertTrue(host.idleUntil(() -> store.getEvent(19).blockingGet().getRegistered(), 5000));
        // Extra looper time lets any late callback run against the removed fragment before errors
        // are checked.
        host.idleUntil(() -> false, 500);
        assertEquals(List.of(), errors);
    }

    @Test
    public void subscribeFailsWhileTheStoreIsFlushed() {
        EventDetailsFragment fragment = open(byId(storeEvents(host), 2));
        // The table is dropped, as refreshDb does at login before making it again.
        ((EventDetailsPresenterImpl) fragment.presenter).jaldeliaStore.flushDb().blockingGet();
        fragment.subscribeButton.performClick();
        assertTrue(toast("Error in subscribing for event notifications"));
        assertEquals(fragment.getString(R.string.event_details_subscribe), fragment.subscribeButton.getText().toString());
        // No result was set on failure, so the activity keeps the default RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(fragment.getActivity()).getResultCode());
    }
}
