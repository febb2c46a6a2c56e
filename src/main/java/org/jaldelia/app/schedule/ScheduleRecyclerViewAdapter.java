/*
 * RecyclerView adapter that turns a list of Event objects into schedule rows and colours each row
 * by how far the event is from the current date and time in the fixed GMT+5:30 zone.
 * getItemViewType picks a row kind from whether the event has a date, onCreateViewHolder inflates
 * the matching layout, and ViewHolder looks up its widgets once. onBindViewHolder fills in the
 * text, attaches the click listener and picks the indicator colour and background. It compares
 * days with ScheduleUtilities.getDateDiff, and for events on the current day it compares times
 * with timeDiff, which relies on strToMins.
 */
package org.jaldelia.app.schedule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.jaldelia.app.R;
import org.jaldelia.app.events.Event;

public class ScheduleRecyclerViewAdapter extends RecyclerView.Adapter<ScheduleRecyclerViewAdapter.ViewHolder> {

    /**
     * View-type keys returned by getItemViewType and checked again in onCreateViewHolder and
     * onBindViewHolder; only their equality matters.
     */
    private static final int DATE_HEADER = 0;
    private static final int EVENT = 1;
    /**
     * Used only to resolve colour resources while binding.
     */
    public Context context;
    /**
     * Read by position on every bind and count, so its order is the row order on screen.
     */
    public List<Event> events;
    /**
     * Receives the Event of the row that was tapped.
     */
    public SchedulePageFragment.ScheduleEventClickListener listener;

    public ScheduleRecyclerViewAdapter(Context context, List<Event> events,
            SchedulePageFragment.ScheduleEventClickListener listener) {
        this.context = context;
        this.events = events;
        this.listener = listener;
    }

    // Converts "HH:mm" into minutes since midnight
    private int strToMins(String time) {
        // Both start at 0, so a failed parse keeps whatever was read before the failure: "14:30"
        // gives 870, "9" gives 540 (parts[1] throws after hour is set), and "ab:cd" gives 0.
        int minutes = 0;
        int hour = 0;
        try {
            // Only the first two parts are read, so "14:30:00" also gives 870 and seconds are
            // ignored.
            String[] parts = time.split(":");
            hour = Integer.parseInt(parts[0]);
            minutes = Integer.parseInt(parts[1]);
        } catch (Exception e) {
            // The exception is printed and swallowed, so a malformed time becomes a minute count
            // instead of an error.
            e.printStackTrace();
        }
        return hour * 60 + minutes;
    }

    // -1: finished, 0: ongoing, 1: starts within two hours, 2: starts later
    private int timeDiff(String start, String end) {
        // Current wall-clock time at a fixed UTC+5:30 offset, whatever the device's own zone is.
        Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("GMT+5:30"));
        SimpleDateFormat clock = new SimpleDateFormat("HH:mm", Locale.getDefault());
        // Without this the formatter would render the instant in the device's default zone.
        clock.setTimeZone(cal.getTimeZone());
        String currentClock = clock.format(cal.getTime());
        int now = strToMins(currentClock);

        // The floats hold whole minute counts, so the comparisons below behave like integer ones.
        float startMinutes = strToMins(start);
        float endMinutes = strToMins(end);
        // Checks run in this order: past the end, inside [start, end] inclusive, more than two
        // hours before the start, otherwise within two hours. With start 12:30 (750) and end 13:20
        // (800), now 10:00 (600 < 630) gives 2, now 10:40 (640) gives 1, and now 13:20 gives 0.
        if (now > endMinutes)
            return -1;

        if (now >= startMinutes && now <= endMinutes)
            return 0;

        if (now < startMinutes - 2*60)
            return 2;

        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Rows whose Event carries a date use the DATE_HEADER type, and all others use EVENT.
        return events.get(position).getDate() != null ? DATE_HEADER : EVENT;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // The two types inflate different layouts, and the ViewHolder constructor looks up the
        // same ids in either one.
        if (viewType == DATE_HEADER) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_schedule, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_schedule_day_item, parent, false);
        }
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Header rows show name, venue, cluster and the first five characters of the start time
        // ("09:30:00" becomes "09:30"). A start time shorter than five characters throws here.
        if (holder.getItemViewType() == DATE_HEADER) {
            holder.scheduleEvent.setText(events.get(position).getName());
            holder.scheduleVenue.setText(events.get(position).getVenue());
            holder.scheduleCluster.setText(events.get(position).getCluster());
            holder.scheduleTime.setText(events.get(position).getStartTime().substring(0, 5));
        } else {
            holder.scheduleTime.setText(events.get(position).getStartTime());
        }
        // Captured for the click lambda, so a tap reports the event that was bound to this holder.
        Event event = events.get(position);
        holder.itemView.setOnClickListener(v -> listener.onEventClicked(event));
        // Today's date as "yyyy-MM-dd" in the same fixed zone that timeDiff uses, so the day test
        // and the time test agree.
        Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("GMT+5:30"));
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        date.setTimeZone(cal.getTimeZone());
        String currentDate = date.format(cal.getTime());

        // Ongoing styling is set first, then every branch below replaces it, because timeDiff only
        // returns -1 to 2.
        holder.timeIndicator.setBackgroundColor(context.getResources().getColor(R.color.schedule_ongoing));
        holder.eventContainer.setBackgroundResource(R.drawable.schedule_gradient_ongoing);

        // Copies the container's current height. Before the view has been laid out, getHeight
        // returns 0.
        holder.scheduleContainer.setMinimumHeight(holder.eventContainer.getHeight());
        // Today's day minus the event's day within one month. Today 2020-03-13 against an event on
        // 2020-03-14 gives -1 (a later day), and against 2020-03-12 gives 1. Different months give
        // Integer.MAX_VALUE.
        int days = ScheduleUtilities.getDateDiff(currentDate, event.getDate());

        // An event on a later day gets the far-away styling.
        if (days < 0) {
            holder.timeIndicator.setBackgroundColor(context.getResources().getColor(R.color.schedule_far_away));
            holder.eventContainer.setBackgroundResource(R.drawable.schedule_gradient_far_away);
        } else if (days == 0) {
            // An event on the current day is styled by the time bands from timeDiff.
            int timeState = timeDiff(event.getStartTime(), event.getEndTime());
            switch (timeState) {
                case -1:
                    holder.timeIndicator.setBackgroundColor(context.getResources().getColor(R.color.schedule_completed));
                    holder.eventContainer.setBackgroundResource(R.drawable.schedule_gradient_completed);
                    break;
                case 0:
                    holder.timeIndicator.setBackgroundColor(context.getResources().getColor(R.color.schedule_ongoing));
                    holder.eventContainer.setBackgroundResource(R.drawable.schedule_gradient_ongoing);
                    break;
                case 1:
                    holder.timeIndicator.setBackgroundColor(context.getResources().getColor(R.color.schedule_upcoming));
                    holder.eventContainer.setBackgroundResource(R.drawable.schedule_gradient_upcoming);
                    break;
                case 2:
                    holder.timeIndicator.setBackgroundColor(context.getResources().getColor(R.color.schedule_far_away));
                    holder.eventContainer.setBackgroundResource(R.drawable.schedule_gradient_far_away);
                    break;
            }
        } else {
            // Earlier days, and any month mismatch (Integer.MAX_VALUE), get the completed styling.
            holder.timeIndicator.setBackgroundColor(context.getResources().getColor(R.color.schedule_completed));
            holder.eventContainer.setBackgroundResource(R.drawable.schedule_gradient_completed);
        }
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    /**
     * Holds widget references found once per inflated view and reused on every rebind of that
     * view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView scheduleEvent, scheduleTime, scheduleVenue, scheduleCluster;
        public RoundProtectedCardView timeIndicator;
        public LinearLayout eventContainer;
        public RelativeLayout scheduleContainer;

        public ViewHolder(View view) {
            super(view);
            scheduleEvent = view.findViewById(R.id.list_schedule_event);
            scheduleTime = view.findViewById(R.id.list_schedule_time);
            scheduleVenue = view.findViewById(R.id.list_schedule_venue);
            scheduleCluster = view.findViewById(R.id.list_schedule_cluster);
            timeIndicator = view.findViewById(R.id.list_schedule_time_indicator);
            eventContainer = view.findViewById(R.id.list_schedule_event_container);
            scheduleContainer = view.findViewById(R.id.schedule_container);
        }
    }

}
