/*
 * Contract for a presenter that gives one schedule page its day's events through a
 * SchedulePageView.
 */
package org.jaldelia.app.schedule;

import java.util.List;

import org.jaldelia.app.events.Event;

public interface SchedulePagePresenter {
    void onStart(List<Event> allEvents, int day);

    void setSchedulePageView(SchedulePageView schedulePageView);

    void showSchedule(List<Event> allEvents);
}
