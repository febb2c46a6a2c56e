/*
 * Turns an event list into its distinct cluster names and pushes them to the attached view.
 * onStart stores the list and renders at once, so a view must be set through setClusterListView
 * before onStart is called.
 */
package org.jaldelia.app.events;

import android.content.Context;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.jaldelia.app.JaldeliaApplication;

public class ClusterListPresenterImpl implements ClusterListPresenter {

    public List<Event> events;
    public ClusterListView clusterListView;

    /**
     * The Context must be the JaldeliaApplication. Any other Context fails the cast.
     */
    public ClusterListPresenterImpl(Context context) {
        ((JaldeliaApplication) context).getJaldeliaApplicationComponent().inject(this);
    }

    @Override
    public void setClusterListView(ClusterListView clusterListView) {
        this.clusterListView = clusterListView;
    }

    @Override
    public void onStart(List<Event> events) {
        this.events = events;
        showClusterList(events);
    }

    @Override
    public void showClusterList(List<Event> events) {
        clusterListView.showClusterListDetails(getClusters(events));
    }

    public List<String> getClusters(List<Event> events) {
        // Returns an empty list for null. Otherwise it returns the names in first-seen order, so
        // Trivia, Manigma, Trivia gives Trivia, Manigma.
        return events == null ? new ArrayList<>() : Observable.fromIterable(events).map(Event::getCluster)
                .distinct().toList().blockingGet();
    }
}
