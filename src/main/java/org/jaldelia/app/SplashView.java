/*
 * Callbacks through which the splash presenter delivers either the event list or an error message.
 */
package org.jaldelia.app;

import java.util.List;

import org.jaldelia.app.events.Event;

public interface SplashView {
    void getEvents(List<Event> events);

    void getEventsError(String error);
}
