/*
 * Shows one day's events in a list and passes taps on to a click listener. onCreate restores the
 * day and injects the presenter. onCreateView finds the views and gives the shared events and the
 * day to SchedulePagePresenter, which calls showScheduleDetails back synchronously with that day's
 * sorted events.
 */
package org.jaldelia.app.schedule;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.R;
import org.jaldelia.app.events.Event;

/**
 * One tab page showing the events of a single day. setDay must be called before the page is added;
 * it keeps the day in the arguments, so a page the system recreates shows the same day.
 */
public class SchedulePageFragment extends Fragment implements SchedulePageView {
    @Inject
    public SchedulePagePresenter schedulePagePresenter;
    public TextView emptyText;
    /**
     * Static, so every page reads the list last given to newInstance.
     */
    public static List<Event> events;
    public int day;

    public RecyclerView recyclerView;
    public ScheduleEventClickListener scheduleInteractionListener;

    public SchedulePageFragment() {
    }

    /**
     * The listener is passed through the constructor, not arguments. An instance made with the
     * no-argument constructor takes it in onAttach from a host activity that is a listener.
     */
    public static SchedulePageFragment newInstance(List<Event> events, ScheduleEventClickListener scheduleEventClickListener) {
        SchedulePageFragment.events = events;
        return new SchedulePageFragment(scheduleEventClickListener);
    }

    private void setPresenterView() {
        schedulePagePresenter.setSchedulePageView(this);
        schedulePagePresenter.onStart(events, day);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Replaces the listener only when the host context implements it; otherwise the one from
        // the constructor stays.
        if (context instanceof ScheduleEventClickListener) {
            scheduleInteractionListener = (ScheduleEventClickListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Reads the day written by setDay; with no arguments, day stays 0.
            day = getArguments().getInt("day");
        }
        ((JaldeliaApplication) getActivity().getApplication()).getJaldeliaApplicationComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_schedule, container, false);
        emptyText = view.findViewById(R.id.emptyText);
        recyclerView = view.findViewById(R.id.scheduleRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Runs after both views are found, because the presenter calls showScheduleDetails right
        // away.
        setPresenterView();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        schedulePagePresenter.setSchedulePageView(null);
    }

    public void setDay(int day) {
        this.day = day;
        Bundle args = new Bundle();
        args.putInt("day", day);
        setArguments(args);
    }

    @Override
    public void showScheduleDetails(List<Event> sortedEvents)
    {
        // A null or empty list shows the empty text, and an adapter is still set with that list.
        if (sortedEvents == null || sortedEvents.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
        } else {
            emptyText.setVisibility(View.GONE);
        }

        recyclerView.setAdapter(new ScheduleRecyclerViewAdapter(getContext(),
                sortedEvents, event -> scheduleInteractionListener.onEventClicked(event)));
    }

    public interface ScheduleEventClickListener {
        void onEventClicked(Event event);
    }

    public SchedulePageFragment(ScheduleEventClickListener scheduleEventClickListener) {
        this.scheduleInteractionListener = scheduleEventClickListener;
    }
}
