/*
 * Exercises the app's event store over Robolectric's SQLite. The first test loads the events the
 * local server returns and checks reads, the subscription flags, a flush and then a refresh. The
 * second writes an older-schema table by hand and checks that the store reopens it empty. The
 * third adds a changed copy of the list and checks that upserting keeps each row's subscription.
 * setUp takes the store from the app's Dagger component, so the tests use the same instance the
 * screens do, and each test's AppHost is stopped in tearDown.
 */
package org.jaldelia.app.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

import org.jaldelia.app.AppHost;
import org.jaldelia.app.DaggerJaldeliaApplicationComponent;
import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.events.Event;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The event store, filled with the stand-in's events as the app loads them. */
@RunWith(RobolectricTestRunner.class)
public class JaldeliaStoreDbImplTest {
    /**
     * Used for idleUntil, which polls a condition against a timeout, and stopped after every test.
     */
    AppHost host;
    JaldeliaStore store;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        JaldeliaApplication app = (JaldeliaApplication) RuntimeEnvironment.getApplication();
        // Reads the provider field of the generated component directly rather than going through
        // an injector, so the store comes from the app's own object graph.
        store = ((DaggerJaldeliaApplicationComponent) app.getJaldeliaApplicationComponent()).providesJaldeliaStoreProvider.get();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Reads the table once, since blockingFirst takes only the first emission, and returns the ids
     * whose registered flag is set, in the order getAllEvents gives them.
     */
    List<Integer> subscribed() {
        List<Integer> ids = new ArrayList<>();
        for (Event e : store.getAllEvents().blockingFirst()) {
            if (e.getRegistered()) {
                ids.add(e.getId());
            }
        }
        return ids;
    }

    @Test
    public void storeReadsSubscribesFlushesAndRefreshes() {
        // Fetched through the app's API client, so the store is filled with exactly what the app
        // would load.
        List<Event> events = AppHost.api().getData().blockingFirst().getEvents();
        store.addEventList(events).blockingSubscribe();
        assertEquals(events.size(), store.getAllEvents().blockingFirst().size());
        Event bugHunt = store.getEvent(2).blockingGet();
        assertEquals("Bug Hunt", bugHunt.getName());
        assertEquals("2020-03-13", bugHunt.getDate());
        assertFalse(bugHunt.getRegistered());
        try {
            // An unknown id is reported as NoSuchElementException from blockingGet, not as a null
            // event.
            store.getEvent(999).blockingGet();
            fail("no such event");
        } catch (NoSuchElementException expected) {
        }

        // Each emits whether the stored flag now has the asked value.
        assertTrue(store.registerForEvent(2).blockingGet());
        assertEquals(Arrays.asList(2), subscribed());
        assertTrue(store.unregisterForEvent(2).blockingGet());
        assertEquals(Arrays.asList(), subscribed());
        // No row has id 999, so the flag cannot become true and false is emitted. In the batch
        // below, the two existing ids are marked and 999 is passed over without failing the whole
        // call.
        assertFalse(store.registerForEvent(999).blockingGet());
        assertTrue(store.addRegisteredEvents(Arrays.asList(1, 3, 999)).blockingGet());
        assertEquals(Arrays.asList(1, 3), subscribed());

        // Flush drops the table; refresh (as at login) recreates it, empty.
        assertEquals(1L, (long) store.flushDb().blockingGet());
        try {
            // The failure comes from the call itself, before any subscription or blocking, which
            // is why a plain call is enough to catch it.
            store.getAllEvents();
            fail("table dropped");
        } catch (SQLiteException expected) {
        }
        // The table does not exist yet when refreshDb returns. The poll below therefore treats the
        // SQLiteException of a missing table as "not yet" and waits up to 20 s for an empty,
        // readable table.
        store.refreshDb();
        assertTrue(host.idleUntil(() -> {
            try {
                return store.getAllEvents().blockingFirst().isEmpty();
            } catch (SQLiteException e) {
                return false;
            }
        }, 20000));
    }

    @Test
    public void anOlderSchemaIsRecreatedBeforeTheStoreOpens() {
        JaldeliaApplication app = (JaldeliaApplication) RuntimeEnvironment.getApplication();
        // Opens the same database file the store uses, before any store instance here touches it.
        // It leaves a two-column table with one row, stamped one version below the current one.
        try (SQLiteDatabase old = app.openOrCreateDatabase(JaldeliaDbUtils.DATABASE_NAME, 0, null)) {
            old.execSQL("DROP TABLE IF EXISTS " + JaldeliaDbUtils.TABLE_EVENTS);
            old.execSQL("CREATE TABLE " + JaldeliaDbUtils.TABLE_EVENTS + "(id INTEGER PRIMARY KEY, name TEXT)");
            old.execSQL("INSERT INTO " + JaldeliaDbUtils.TABLE_EVENTS + " VALUES (1, 'Old')");
            old.setVersion(JaldeliaDbUtils.DATABASE_VERSION - 1);
        }
        // Going by this assert, the old row is not carried over: the new store's table is empty.
        assertTrue(new JaldeliaStoreDbImpl(app).getAllEvents().blockingFirst().isEmpty());
    }

    @Test
    public void upsertKeepsTheSubscribedFlag() {
        List<Event> events = AppHost.api().getData().blockingFirst().getEvents();
        store.addEventList(events).blockingSubscribe();
        // Event 3 is subscribed before the second load, so the next addEventList must not clear
        // its flag.
        store.registerForEvent(3).blockingGet();

        // The server's next copy: changed fields, "registered" false, one new event.
        events.get(2).setVenue("OAT");
        events.get(2).setLastUpdateTime("2020-03-10 09:00:00");
        Event extra = new Event();
        extra.setId(99);
        // Stored with an HTML entity; the assert below reads it back as "Late & Great", so the
        // name is unescaped somewhere between the list and the read.
        extra.setName("Late &amp; Great");
        extra.setVenue("OAT");
        extra.setCluster("Bytehoc");
        events.add(extra);
        // The same list is added a second time. Existing rows take the new fields, id 99 is
        // inserted, and no rows are duplicated, as the final size check shows.
        store.addEventList(events).blockingSubscribe();

        Event flag = store.getEvent(3).blockingGet();
        assertEquals("OAT", flag.getVenue());
        // The incoming copy's registered flag was false, but the stored true survives the upsert.
        assertTrue(flag.getRegistered());
        assertEquals("Late & Great", store.getEvent(99).blockingGet().getName());
        assertEquals(Arrays.asList(3), subscribed());
        assertEquals(events.size(), store.getAllEvents().blockingFirst().size());
    }
}
