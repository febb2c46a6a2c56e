/*
 * Callback through which the presenter delivers the filtered list of upcoming events.
 */
package org.jaldelia.app.upcoming;

import java.util.List;

import org.jaldelia.app.events.Event;

public interface UpcomingEventsGetView {
    void onUpcomingEventsGet(List<Event> events);
}
