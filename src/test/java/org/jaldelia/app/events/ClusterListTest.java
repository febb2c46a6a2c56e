/*
 * Opens the cluster list from a main-menu card through MenuFixture's openMain and openCard, then
 * inspects the ClusterListFragment's outer RecyclerView. Card type 4 lists the event clusters and
 * type 6 lists the Human Library. Each outer row holds an expandable container with an inner
 * RecyclerView of that cluster's events. The tests tap rows and use host.idleUntil to wait for
 * each container's height to animate open or shut. They also check how a subscription made on the
 * details screen, and a replacement list, flow back into the rows.
 */
package org.jaldelia.app.events;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jaldelia.app.AppHost;
import org.jaldelia.app.R;
import org.jaldelia.app.main.MenuFixture;
import org.jaldelia.app.main.MenuItemActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Events (type 4) and Human Library (type 6), one row per cluster. */
@RunWith(RobolectricTestRunner.class)
public class ClusterListTest extends MenuFixture {

    /**
     * The host comes from MenuFixture. The fragment is found in R.id.fragmentContainer of the
     * activity the card opened.
     */
    RecyclerView open(int type) throws Exception {
        MenuItemActivity screen = openCard(host, openMain(host), type);
        return ((ClusterListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)).recyclerView;
    }

    /**
     * Returns null for a position that is not laid out, so callers scroll first or poll until the
     * row is non-null.
     */
    static ClustersRecyclerViewAdapter.ViewHolder row(RecyclerView list, int position) {
        return (ClustersRecyclerViewAdapter.ViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Reads the inner adapter's mValues, which are the events bound to that cluster row, in
     * adapter order.
     */
    static List<String> events(ClustersRecyclerViewAdapter.ViewHolder row) {
        List<String> names = new ArrayList<>();
        for (Event e : row.adapter.mValues) names.add(e.getName());
        return names;
    }

    @Test
    public void eventsListsEachClusterWithItsImageAndRowsExpand() throws Exception {
        RecyclerView list = open(4);
        // The expected order is fixed, with "Others" last. The Pandora name holds a typographic
        // apostrophe (U+2019) and not a plain quote.
        assertEquals(Arrays.asList("Bytehoc", "Conception", "Concreate", "Manigma", "Phronesis", "Robo Rex", "Trivia",
                "Pandora\u2019s Box", "Others"), ((ClustersRecyclerViewAdapter) list.getAdapter()).clusters);
        int[] images = {R.drawable.cluster_bytehoc, R.drawable.cluster_conception, R.drawable.cluster_concreate,
                R.drawable.cluster_manigma};
        // Each of the first four rows is matched against the resource id its drawable was created
        // from, not compared by pixels.
        for (int i = 0; i < images.length; i++) {
            assertEquals(images[i], shadowOf(row(list, i).clusterImageView.getDrawable()).getCreatedFromResId());
        }
        ClustersRecyclerViewAdapter.ViewHolder bytehoc = row(list, 0), conception = row(list, 1);
        assertEquals(Arrays.asList("Code Sprint", "Bug Hunt", "Capture the Flag"), events(bytehoc));
        // Every row starts collapsed at zero height, before any tap.
        assertEquals(0, bytehoc.eventListContainer.getHeight());

        // A tap opens the row to its events' height; a tap on another row closes it and opens that.
        bytehoc.view.performClick();
        // layoutHeight is the height a row opens to. The wait ends once the animation reaches it.
        assertTrue(host.idleUntil(() -> bytehoc.eventListContainer.getHeight() >= bytehoc.layoutHeight, 2000));
        conception.view.performClick();
        assertTrue(host.idleUntil(() -> bytehoc.eventListContainer.getHeight() == 0
                && conception.eventListContainer.getHeight() >= conception.layoutHeight, 2000));
        conception.view.performClick();
        assertTrue(host.idleUntil(() -> conception.eventListContainer.getHeight() == 0, 2000));

        // A tap on an event opens its details.
        bytehoc.view.performClick();
        host.idleUntil(() -> bytehoc.eventListContainer.getHeight() >= bytehoc.layoutHeight, 2000);
        // Child 1 of the inner list is "Bug Hunt", going by the order asserted above.
        bytehoc.recyclerView.getChildAt(1).performClick();
        // A condition that is never true just runs the looper for 300 ms, which gives the details
        // fragment's transaction time to commit.
        host.idleUntil(() -> false, 300);
        // The details fragment is added under the tag "TEMP" to the activity that is current now.
        EventDetailsFragment details = (EventDetailsFragment) ((MenuItemActivity) host.current)
                .getSupportFragmentManager().findFragmentByTag("TEMP");
        assertEquals("Bug Hunt", details.nameView.getText().toString());

        // The HTML-escaped name is read as "Pandora’s Box", the key of its image.
        list.scrollToPosition(8);
        host.idleUntil(() -> row(list, 7) != null, 1000);
        assertEquals(R.drawable.cluster_pandorasbox, shadowOf(row(list, 7).clusterImageView.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aSubscriptionAndANewListReachTheRows() throws Exception {
        RecyclerView list = open(4);
        ClusterListFragment fragment = (ClusterListFragment) ((MenuItemActivity) host.current)
                .getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // Row 0 is looked up again on every poll, because the adapter may rebind it to another
        // view holder.
        row(list, 0).view.performClick();
        host.idleUntil(() -> row(list, 0).eventListContainer.getHeight() >= row(list, 0).layoutHeight, 2000);
        row(list, 0).recyclerView.getChildAt(1).performClick();
        host.idleUntil(() -> false, 300);
        EventDetailsFragment details = (EventDetailsFragment) ((MenuItemActivity) host.current)
                .getSupportFragmentManager().findFragmentByTag("TEMP");
        // The subscribed list comes back sorted by name.
        details.subscribeButton.performClick();
        // Before the subscribe the order was Code Sprint, Bug Hunt, Capture the Flag. After it,
        // the row is rebuilt from a name-sorted list.
        assertTrue(host.idleUntil(() -> events(row(list, 0)).equals(Arrays.asList("Bug Hunt", "Capture the Flag", "Code Sprint")), 5000));

        // A new list: its clusters and their rows both come from it.
        Event extra = new Event();
        extra.setName("Hack Night");
        extra.setCluster("Bytehoc");
        // ClusterListFragment.events is static and holds the list the fragment showed. A copy with
        // one extra Bytehoc event, which has no id set, is passed in.
        List<Event> updated = new ArrayList<>(ClusterListFragment.events);
        updated.add(extra);
        fragment.updateEventsList(updated);
        assertTrue(host.idleUntil(() -> row(list, 0) != null && events(row(list, 0)).contains("Hack Night"), 2000));
    }

    @Test
    public void humanLibraryListsOnlyItsOwnClusterOpen() throws Exception {
        // Type 6 has a single cluster whose title layout is GONE, so the row shows its four events
        // with no header. The inner list must also have drawn some text.
        RecyclerView list = open(6);
        assertEquals(Arrays.asList("Human Library"), ((ClustersRecyclerViewAdapter) list.getAdapter()).clusters);
        ClustersRecyclerViewAdapter.ViewHolder row = row(list, 0);
        assertEquals(View.GONE, row.clusterTitleLayout.getVisibility());
        assertEquals(4, events(row).size());
        assertTrue(AppHost.texts(row.recyclerView).size() > 0);
    }
}
