/*
 * Finds the fragment's three filter spinners, the event list and the empty-state text inside the
 * root view passed in, and stores them in the fragment's fields. Each lookup throws if the view is
 * missing or has a different type. unbind clears target before the fields, so a second call throws
 * IllegalStateException.
 */
package org.jaldelia.app.upcoming;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jaldelia.app.R;

public class UpcomingEventsFragment_ViewBinding implements Unbinder {
  public UpcomingEventsFragment target;

  /**
   * Takes the root view from onCreateView rather than a window, since a fragment's views live in
   * its own inflated layout.
   */
  public UpcomingEventsFragment_ViewBinding(UpcomingEventsFragment target, View source) {
    this.target = target;

    target.spinnerVenue = Utils.findRequiredViewAsType(source, R.id.spinner_venue, "field 'spinnerVenue'", Spinner.class);
    target.spinnerCluster = Utils.findRequiredViewAsType(source, R.id.spinner_cluster, "field 'spinnerCluster'", Spinner.class);
    target.spinnerTime = Utils.findRequiredViewAsType(source, R.id.spinner_time, "field 'spinnerTime'", Spinner.class);
    target.upcomingRecyclerView = Utils.findRequiredViewAsType(source, R.id.upcomingEventsList, "field 'upcomingRecyclerView'", RecyclerView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.emptyText, "field 'emptyText'", TextView.class);
  }

  @Override
  public void unbind() {
    UpcomingEventsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerVenue = null;
    target.spinnerCluster = null;
    target.spinnerTime = null;
    target.upcomingRecyclerView = null;
    target.emptyText = null;
  }
}
