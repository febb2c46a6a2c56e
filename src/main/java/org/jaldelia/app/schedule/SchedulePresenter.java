/*
 * Contract for turning the full event list into cluster names and a filtered list.
 */
package org.jaldelia.app.schedule;

import java.util.List;

import org.jaldelia.app.events.Event;

public interface SchedulePresenter {
    void onStart(List<Event> allEvents);

    void filterEvents(List<Event> allEvents, String cluster);

    void setScheduleView(ScheduleView scheduleView);
}
