/*
 * Reactive contract for a local event store: add or update a batch, drop and rebuild it, read all
 * events or one, and set or clear registration flags.
 */
package org.jaldelia.app.database;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import org.jaldelia.app.events.Event;

public interface JaldeliaStore {

    Observable<Long> addEventList(List<Event> eventList);
    Single<Long> flushDb();
    Observable<List<Event>> getAllEvents();
    Single<Event> getEvent(int id);
    void refreshDb();
    Single<Boolean> registerForEvent(Integer id);
    Single<Boolean> addRegisteredEvents(List<Integer> registeredEvents);
    Single<Boolean> unregisterForEvent(Integer id);

}
