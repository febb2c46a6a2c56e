/*
 * Picks one day's events from a list, orders them by start time, and hands them to the attached
 * SchedulePageView.
 */
package org.jaldelia.app.schedule;

import android.content.Context;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.events.Event;

public class SchedulePagePresenterImpl implements SchedulePagePresenter {
    public SchedulePageView schedulePageView;
    public int day;

    public SchedulePagePresenterImpl(Context context) {
        ((JaldeliaApplication) context).getJaldeliaApplicationComponent().inject(this);
    }

    /**
     * Keeps events whose date equals BASE_DATE followed by day plus DATE_0 padded to two digits,
     * so a sum of 7 appends "07" and 12 appends "12". Matches are ordered by compareTo on their
     * start times, and a null list gives an empty list.
     */
    private List<Event> getSortedEvents(List<Event> allEvents) {
        if (allEvents == null) return new ArrayList<>();
        return Observable.fromIterable(allEvents)
                .filter(event -> event.getDate().equals(new StringBuilder(ScheduleUtilities.BASE_DATE).append(String.format("%02d", (this.day + ScheduleUtilities.DATE_0))).toString()))

                .sorted((event, event1) -> event.getStartTime().compareTo(event1.getStartTime())).toList().blockingGet();
    }

    @Override
    public void onStart(List<Event> allEvents, int day) {
        // Stored before showSchedule because the date filter reads this.day; calling showSchedule
        // directly uses the day from the last onStart.
        this.day = day;
        showSchedule(allEvents);
    }

    @Override
    public void setSchedulePageView(SchedulePageView schedulePageView) {
        this.schedulePageView = schedulePageView;
    }

    @Override
    public void showSchedule(List<Event> allEvents) {
        schedulePageView.showScheduleDetails(getSortedEvents(allEvents));
    }
}
