/*
 * Derives the cluster menu and the filtered event list for a ScheduleView. onStart sends the
 * clusters and then every event; filterEvents sends one cluster's events.
 */
package org.jaldelia.app.schedule;

import android.content.Context;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.events.Event;

public class SchedulePresenterImpl implements SchedulePresenter {
    public ScheduleView scheduleView;
    public final static String ALL_CLUSTERS = "All";

    public SchedulePresenterImpl(Context context) {
        ((JaldeliaApplication) context).getJaldeliaApplicationComponent().inject(this);
    }

    /**
     * Distinct clusters are kept in first-seen order, with "All" inserted first: clusters [A, B,
     * A] give ["All", "A", "B"], and null gives ["All"].
     */
    private List<String> getClusters(List<Event> allEvents) {
        List<String> clusters = allEvents == null ?
                new ArrayList<>() :
                Observable.fromIterable(allEvents).map(Event::getCluster).distinct().toList().blockingGet();
        clusters.add(0, ALL_CLUSTERS);

        return clusters;
    }

    /**
     * "All" keeps every event; any other value keeps exact cluster matches in their original
     * order. A null list gives an empty list.
     */
    private List<Event> getFilteredEvents(List<Event> allEvents, String cluster) {
        return allEvents == null ?
                new ArrayList<>() :
                Observable.fromIterable(allEvents)
                        .filter(event -> cluster.equals(ALL_CLUSTERS) || event.getCluster().equals(cluster)).toList().blockingGet();
    }

    @Override
    public void filterEvents(List<Event> allEvents, String cluster) {
        scheduleView.refreshSchedule(getFilteredEvents(allEvents, cluster));
    }

    @Override
    public void onStart(List<Event> allEvents) {
        // Does nothing without a view, whereas filterEvents needs a view to have been set.
        if (scheduleView != null) {
            scheduleView.setClusters(getClusters(allEvents));
            filterEvents(allEvents, ALL_CLUSTERS);
        }
    }

    @Override
    public void setScheduleView(ScheduleView scheduleView) {
        this.scheduleView = scheduleView;
    }
}
