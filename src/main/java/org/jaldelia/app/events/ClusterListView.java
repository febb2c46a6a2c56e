package org.jaldelia.app.events;

import java.util.List;

/**
 * View for the cluster list.
 */

public interface ClusterListView {

    /**
     * Receives the cluster names to show, one row per entry, in list order.
     */
    void showClusterListDetails(List<String> clusters);
}
