/*
 * Receives one day's sorted events to display.
 */
package org.jaldelia.app.schedule;

import java.util.List;

import org.jaldelia.app.events.Event;

public interface SchedulePageView {
    void showScheduleDetails(List<Event> allEvents);
}
