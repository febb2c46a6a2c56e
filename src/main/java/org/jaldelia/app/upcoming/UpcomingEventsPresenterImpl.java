/*
 * Keeps today's events that match a cluster and a venue, are still running and start within the
 * given number of hours, then delivers them to the view set through setUpcomingEventsGetView.
 * Events come from the held events list when it is set, otherwise from the store's getAllEvents
 * stream. Times are compared as minutes since midnight, and the date as a yyyy-MM-dd string.
 */
package org.jaldelia.app.upcoming;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.database.JaldeliaStore;
import org.jaldelia.app.events.Event;

public class UpcomingEventsPresenterImpl implements UpcomingEventsPresenter {
    @Inject
    public JaldeliaStore jaldeliaStore;

    public List<Event> events;
    public UpcomingEventsGetView view;

    /**
     * The context is cast directly, so it must be the JaldeliaApplication itself.
     */
    public UpcomingEventsPresenterImpl(Context context) {
        ((JaldeliaApplication) context).getJaldeliaApplicationComponent().inject(this);
    }

    /**
     * Turns "HH:mm..." into minutes since midnight and ignores seconds: "14:30:00" gives 870. On a
     * parse failure the exception is printed and whatever parsed so far counts, so an unreadable
     * string gives 0.
     */
    private int strToMins(String timeStr) {
        int hour=0,minute=0;
        try {
            String[] parts = timeStr.split(":");
            hour = Integer.parseInt(parts[0]);
            minute = Integer.parseInt(parts[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return hour*60 + minute;
    }

    @Override
    public void getUpcomingEvents(String cluster, String venue, int timeInHours) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat simpleTimeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

        String currentDate = simpleDateFormat.format(calendar.getTime());
        String currentTime = simpleTimeFormat.format(calendar.getTime());

        Observable<Event> upcomingEvents;
        // flatMapIterable splits each emitted list into single events so both sources are filtered
        // the same way.
        if(events == null) {
            upcomingEvents = jaldeliaStore.getAllEvents().flatMapIterable(eventList -> eventList);
        } else {
            upcomingEvents = Observable.fromIterable(events);
        }

        // At 13:00:00 (780) with 2 hours, an event from 14:30 to 15:30 passes (870-780=90 < 120)
        // but fails with 1 hour; one from 12:00 to 13:30 passes, since the difference is negative
        // and 810 > 780. The view must be set before this runs.
        upcomingEvents.observeOn(AndroidSchedulers.mainThread())
                      .filter(event -> (event.getDate().equals(currentDate) &&
                                         (event.getVenue().equals(venue) || venue.equals("All")) &&
                                         (event.getCluster().equals(cluster) || cluster.equals("All")) &&
                                         ((strToMins(event.getStartTime()) - strToMins(currentTime)) < (timeInHours*60)) &&
                                         (strToMins(event.getEndTime()) > strToMins(currentTime))))
                      .toList()
                      .subscribe(filteredEvents -> {
                          view.onUpcomingEventsGet(filteredEvents);
                      });
    }

    @Override
    public void setUpcomingEventsGetView(UpcomingEventsGetView upcomingEventsGetView) {
        this.view = upcomingEventsGetView;
    }
}
