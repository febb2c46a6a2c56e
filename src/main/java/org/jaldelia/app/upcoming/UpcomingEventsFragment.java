/*
 * Shows events that start soon, with spinners for cluster, venue and a one- or two-hour window.
 * newInstance keeps the event list in a static field, and it is used only to fill the spinner
 * choices. The filtering itself is asked of the host through
 * UpcomingEventsListener.applyFiltersForUpcoming, and the host answers by calling
 * updateFilteredEventListDetails with the matching events. Every spinner change, the end of
 * onCreateView and updateEventListDetails send the current three filter values. The host must
 * implement the listener, or attaching fails.
 */
package org.jaldelia.app.upcoming;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.jaldelia.app.R;
import org.jaldelia.app.events.Event;

public class UpcomingEventsFragment extends Fragment {
    /**
     * Current filter values; "All" means no restriction on cluster or venue, and timeFilter is the
     * window in hours.
     */
    public String venueFilter, clusterFilter;
    public int timeFilter;

    @BindView(R.id.spinner_venue)
    public Spinner spinnerVenue;

    @BindView(R.id.spinner_cluster)
    public Spinner spinnerCluster;

    @BindView(R.id.spinner_time)
    public Spinner spinnerTime;

    @BindView(R.id.upcomingEventsList)
    public RecyclerView upcomingRecyclerView;

    @BindView(R.id.emptyText)
    public TextView emptyText;

    /**
     * Static, so it is shared by every instance of the fragment; newInstance sets it before any
     * view is built.
     */
    public static List<Event> events;

    public interface UpcomingEventsListener {
        void applyFiltersForUpcoming(String cluster, String venue, int time);
        void itemClicked(Event event);
    }

    public UpcomingEventsListener listener;

    public UpcomingEventsFragment() {}

    /**
     * A null list is replaced by an empty one, so onCreateView can loop over events without a
     * check; the new instance itself carries no arguments.
     */
    public static UpcomingEventsFragment newInstance(List<Event> passedEvents) {
        events = passedEvents;
        if(events == null) events = new ArrayList<>();
        return new UpcomingEventsFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails when the fragment is attached, rather than at the first filter call, if the host
        // lacks the callbacks.
        if (context instanceof  UpcomingEventsListener) {
            listener =  (UpcomingEventsListener) context;
        } else {
            throw new RuntimeException(context.toString() +" must implement UpcomingEventsListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_upcoming_events, container, false);
        ButterKnife.bind(this,rootView);

        // Reset each time the view is built to match the spinners' starting choices: "All" for
        // cluster and venue and "2 hrs" for time.
        venueFilter = "All";
        clusterFilter = "All";
        timeFilter = 2;

        List<String> clusterList = new ArrayList<>();
        List<String> venueList = new ArrayList<>();

        // Collects each distinct cluster and venue in first-seen order; clusters A, B, A give A,
        // B, which becomes All, A, B after the insert below.
        for(Event event: events) {
            if(!clusterList.contains(event.getCluster()))
                clusterList.add(event.getCluster());
            if(!venueList.contains(event.getVenue()))
                venueList.add(event.getVenue());
        }
        List<String> timeList = new ArrayList<>();
        timeList.add("1 hr");
        timeList.add("2 hrs");

        // Inserted at index 0 after the loop so that "All" is the first entry and is selected by
        // default.
        clusterList.add(0,"All");
        venueList.add(0,"All");

        ArrayAdapter<String> adapterCluster = new ArrayAdapter<>(getActivity(),R.layout.upcoming_spinner_item,
                                                                 clusterList);
        ArrayAdapter<String> adapterVenue = new ArrayAdapter<>(getActivity(),R.layout.upcoming_spinner_item,
                                                                venueList);
        ArrayAdapter<String> adapterTime = new ArrayAdapter<>(getActivity(),R.layout.upcoming_spinner_item,
                                                              timeList);

        spinnerCluster.setAdapter(adapterCluster);

        spinnerCluster.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                clusterFilter = parent.getItemAtPosition(position).toString();
                listener.applyFiltersForUpcoming(clusterFilter, venueFilter, timeFilter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinnerVenue.setAdapter(adapterVenue);

        spinnerVenue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                venueFilter = parent.getItemAtPosition(position).toString();
                listener.applyFiltersForUpcoming(clusterFilter, venueFilter, timeFilter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinnerTime.setAdapter(adapterTime);
        // Shows "2 hrs", the timeFilter above; at position 0 its first selection would send 1.
        spinnerTime.setSelection(1);

        spinnerTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 and 1 map to 1 and 2 hours, matching the "1 hr" and "2 hrs" labels.
                timeFilter = (position+1);
                listener.applyFiltersForUpcoming(clusterFilter, venueFilter, timeFilter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Asks for the first filtered list with the default values so the list fills without
        // waiting for a spinner event.
        listener.applyFiltersForUpcoming(clusterFilter, venueFilter, timeFilter);
        return rootView;
    }


    /**
     * Asks the host to filter again with the current selection; the result comes back through
     * updateFilteredEventListDetails.
     */
    public void updateEventListDetails(List<Event> events) {
        listener.applyFiltersForUpcoming(clusterFilter, venueFilter, timeFilter);
    }

    /**
     * Receives the host's filtered events. An empty list shows the empty-state text, and INVISIBLE
     * rather than GONE keeps its layout space; a new adapter and layout manager are set on every
     * call.
     */
    public void updateFilteredEventListDetails(List<Event> events) {
        if(events.size() == 0 ) {
            emptyText.setVisibility(View.VISIBLE);
        } else {
            emptyText.setVisibility(View.INVISIBLE);
        }
        upcomingRecyclerView.setAdapter(new UpcomingEventsRecyclerViewAdapter(events, listener));
        upcomingRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }
}
