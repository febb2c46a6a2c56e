package org.jaldelia.app.events;

import java.util.List;

/**
 * Presenter for the fragment showing the clusters. Maintains a reference to the view and
 * triggers rendering of the cluster list.
 */

public interface ClusterListPresenter {

    void showClusterList(List<Event> events);

    /**
     * Stores the events and renders at once, so a view must already be set.
     */
    void onStart(List<Event> events);

    /**
     * Passing null detaches the view.
     */
    void setClusterListView(ClusterListView clusterListView);
}
