/*
 * Binds a list of events to rows. onCreateViewHolder inflates list_upcoming_item, ViewHolder looks
 * up the three text views once, and onBindViewHolder fills them for a position and makes a tap
 * call the listener.
 */
package org.jaldelia.app.upcoming;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.jaldelia.app.R;
import org.jaldelia.app.events.Event;
import org.jaldelia.app.events.EventsUtils;

/**
 * One row per upcoming event with its name, venue and times. A tap reports the event to the
 * listener.
 */
public class UpcomingEventsRecyclerViewAdapter extends RecyclerView.Adapter<UpcomingEventsRecyclerViewAdapter.ViewHolder> {

    /**
     * Held by reference; changes to the list show only after the adapter is notified.
     */
    public final List<Event> events;
    public final UpcomingEventsFragment.UpcomingEventsListener listener;

    public UpcomingEventsRecyclerViewAdapter(List<Event> events, UpcomingEventsFragment.UpcomingEventsListener listener) {
        this.events = events;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so the row gets the parent's layout params
        // and RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_upcoming_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Event event = events.get(position);
        holder.nameView.setText(EventsUtils.parseEventName(event.getName()));
        // The venue goes through the same parseEventName formatting as the name.
        holder.venueView.setText(EventsUtils.parseEventName(event.getVenue()));
        // The time string resource takes the start and end time as its two format arguments.
        holder.timeView.setText(holder.itemView.getContext().getString(R.string.event_details_time,
                event.getStartTime(), event.getEndTime()));
        // Set on every bind. The lambda captures this position's event, so a recycled row reports
        // the event it now shows.
        holder.itemView.setOnClickListener(v -> listener.itemClicked(event));
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    /**
     * Non-static, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView venueView;
        public final TextView timeView;

        public ViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.list_upcoming_name);
            venueView = view.findViewById(R.id.list_upcoming_venue);
            timeView = view.findViewById(R.id.list_upcoming_time);
        }
    }
}
