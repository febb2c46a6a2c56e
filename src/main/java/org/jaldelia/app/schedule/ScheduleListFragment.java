/*
 * Shows the schedule as one tab per day and lets the user filter by cluster, reload events and
 * open an event's details. Events start in the static allEvents and go to
 * SchedulePresenter.onStart. The presenter answers with the cluster names through setClusters and
 * a filtered list through refreshSchedule. refreshSchedule rebuilds the pager with one
 * SchedulePageFragment per day over that list. The floating button toggles two menu items: one
 * opens the cluster filter and the other reloads events, which arrive in onEventsGet and take the
 * same presenter path. Presenter views are set in onCreateView and onResume and cleared in
 * onPause.
 */
package org.jaldelia.app.schedule;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.R;
import org.jaldelia.app.events.Event;
import org.jaldelia.app.events.EventDetailsFragment;
import org.jaldelia.app.events.EventsGetPresenter;
import org.jaldelia.app.events.EventsGetView;
import org.jaldelia.app.login.LoaderView;
import org.jaldelia.app.util.JaldeliaUtils;

/**
 * Acts as the click listener for every day page it creates, so an event tapped on any tab reaches
 * onEventClicked here.
 */
public class ScheduleListFragment extends Fragment implements EventsGetView, ScheduleView, SchedulePageFragment.ScheduleEventClickListener {
    @Inject
    public EventsGetPresenter eventsGetPresenter;
    @Inject
    public SchedulePresenter schedulePresenter;
    @Inject
    public SharedPreferences sharedPreferences;
    @BindView(R.id.tabLayout_schedule)
    public TabLayout tabLayout;
    @BindView(R.id.viewPager_schedule)
    public ViewPager viewPager;
    @BindView(R.id.fab)
    public FloatingActionButton fab;
    @BindView(R.id.fab_1)
    public LinearLayout fab1;
    @BindView(R.id.fab_2)
    public LinearLayout fab2;


    /**
     * True while the two menu items are raised. menuClick, refresh and onEventClicked change it
     * together with expandFAB or hideFAB, so margins are added and removed in pairs.
     */
    public boolean fabExpanded = false;
    public Animation show_fab_1, show_fab_2, hide_fab_1, hide_fab_2;
    public Dialog progressDialog;

    /**
     * Static, so all instances share it. newInstance, onEventsGet and a merged details result
     * replace it, and filtering always starts from this list rather than from events.
     */
    public static List<Event> allEvents = new ArrayList<>();
    /**
     * Filter menu entries from setClusters, with "All" first; filter uses each index as a menu
     * item id.
     */
    public List<String> clusters;
    /**
     * List last passed to refreshSchedule and given to the day pages; after a filter it is a
     * subset of allEvents.
     */
    public List<Event> events;
    /**
     * Tab that setUpTabs reselects when it rebuilds the pager. It starts at 1, the second tab, and
     * only refresh updates it, so a rebuild after a filter reselects the tab saved at the last
     * refresh.
     */
    public int currentTab = 1;

    public static final String TAG = "ScheduleListFragment";
    public boolean isCreated = false;

    public ScheduleListFragment() {
    }

    /**
     * Raises fab2 by its own height and fab1 by twice its height, so they stack above the main
     * button; with items 48 px tall, fab2 moves up 48 and fab1 96. Click handlers are attached
     * here, and both items become fully opaque after a 15 ms delay.
     */
    private void expandFAB() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fab1.setAlpha(1f);
                fab2.setAlpha(1f);

            }
        }, 15);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fab2.getLayoutParams();
        layoutParams.bottomMargin += fab2.getHeight();
        fab2.setLayoutParams(layoutParams);
        fab2.startAnimation(show_fab_2);
        fab2.setOnClickListener(this::refresh);
        fab2.setClickable(true);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) fab1.getLayoutParams();
        layoutParams2.bottomMargin += fab1.getHeight() * 2;
        fab1.setLayoutParams(layoutParams2);
        fab1.startAnimation(show_fab_1);
        fab1.setOnClickListener(this::filter);
        fab1.setClickable(true);
    }

    /**
     * Subtracts exactly what expandFAB added, so the margins return to their start values only if
     * calls alternate, which the fabExpanded checks ensure. The items keep their listeners but
     * stop taking clicks.
     */
    private void hideFAB() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fab2.getLayoutParams();
        layoutParams.bottomMargin -= fab2.getHeight();
        fab2.setLayoutParams(layoutParams);
        fab2.startAnimation(hide_fab_2);
        fab2.setClickable(false);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) fab1.getLayoutParams();
        layoutParams2.bottomMargin -= fab1.getHeight() * 2;
        fab1.setLayoutParams(layoutParams2);
        fab1.startAnimation(hide_fab_1);
        fab1.setClickable(false);
    }

    /**
     * Stores the list in the static field, not in arguments, so it replaces the list for every
     * instance; onCreateView turns a null into an empty list.
     */
    public static ScheduleListFragment newInstance(List<Event> allEvents) {
        ScheduleListFragment.allEvents = allEvents;
        return new ScheduleListFragment();
    }

    /**
     * Builds a new adapter with ScheduleUtilities.NUM_DAYS pages numbered from day 0, each over
     * the current events, and all pages share that one static list. The saved tab is then selected
     * if that index exists; with fewer than two days, the default of 1 has no effect.
     */
    private void setUpTabs() {
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        for (int i = 0; i < ScheduleUtilities.NUM_DAYS; i++) {
            SchedulePageFragment schedulePageFragment = SchedulePageFragment.newInstance(events, this);
            schedulePageFragment.setDay(i);
            tabPagerAdapter.addFragment(schedulePageFragment, "Day " + i);
        }
        viewPager.setAdapter(tabPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        final TabLayout.Tab tab = tabLayout.getTabAt(currentTab);
        if (tab != null) {
            tab.select();
        }
    }

    private void showInstructionDialog() {
        // Shows the instructions only until the flag is stored, and the flag is written right
        // after show. apply writes it in the background.
        if (!sharedPreferences.getBoolean("schedule_instruction_shown", false)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setView(requireActivity().getLayoutInflater().inflate(R.layout.dialog_schedule_intructions, null))
                    .setPositiveButton(R.string.okay, (dialog, id) -> dialog.dismiss());
            final AlertDialog dialog = builder.create();
            try {
                // getWindow can be null, and requireNonNull turns that into an exception; it is
                // only logged, so the dialog still shows without the animation.
                Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.DialogTheme;
            } catch (Exception e) {
                Log.e(TAG, e.toString());
            }
            dialog.show();
            sharedPreferences.edit().putBoolean("schedule_instruction_shown", true).apply();
        }
    }

    /**
     * Lists clusters in order, with each item id equal to its index: ["All", "Talks"] gives ids 0
     * and 1. A choice filters the full allEvents, not the current events, so filters never stack.
     * clusters must already be set by setClusters.
     */
    public void filter(View v) {
        PopupMenu popup = new PopupMenu(getContext(), v);
        for (int i = 0; i < clusters.size(); i++) {
            String item = clusters.get(i);
            popup.getMenu().add(0, i, 0, item);
        }
        popup.setOnMenuItemClickListener(item -> {
            int id = item.getItemId();
            if (id < clusters.size() && id >= 0) {
                schedulePresenter.filterEvents(allEvents, clusters.get(id));
                return true;
            } else {
                return false;
            }
        });
        popup.show();
    }

    @OnClick(R.id.fab)
    public void menuClick(View view) {
        // The flag changes together with the layout change, so expand and hide always alternate.
        if (!fabExpanded) {
            expandFAB();
            fabExpanded = true;
        } else {
            hideFAB();
            fabExpanded = false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with result code 1 carries an updated event. Cached events with the
        // same name are dropped, the returned one is appended, and the list is sorted by name:
        // cached [A, B, C] with a returned B gives [A, B, C] holding the new B. The Observable has
        // no scheduler, so this runs before onActivityResult returns.
        if (requestCode == 1) {
            if (resultCode == 1) {
                Event event = data.getParcelableExtra(JaldeliaUtils.EVENT_PARCELABLE);
                Observable.fromIterable(allEvents)
                        .filter(event1 -> !event1.getName().equals(event.getName()))
                        .toList()
                        .subscribe((cachedEvents) -> {
                            // The collected list is added to, stored and then sorted in place, so
                            // allEvents ends up sorted as well.
                            cachedEvents.add(event);
                            ScheduleListFragment.allEvents = cachedEvents;
                            Collections.sort(cachedEvents, (event1, event2) -> event1.getName().compareTo(event2.getName()));
                            schedulePresenter.onStart(cachedEvents);
                        });
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Built on each attach with the loader view and made non-cancelable, so after refresh
        // shows it only onEventsGet or onEventsGetError closes it.
        progressDialog = new Dialog(context);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(new LoaderView(context, true));
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_schedule_list, container, false);
        // Guards against newInstance having been given null; events then points to the very same
        // list.
        if (allEvents == null) allEvents = new ArrayList<>();
        events = allEvents;

        ((JaldeliaApplication) getActivity().getApplication()).getJaldeliaApplicationComponent().inject(this);
        // Views are bound before schedulePresenter.onStart, whose refreshSchedule callback builds
        // the pager into tabLayout and viewPager.
        ButterKnife.bind(this, view);

        showInstructionDialog();

        // Register the fragment to the returned data from the presenter.
        eventsGetPresenter.setEventsGetView(this);
        schedulePresenter.setScheduleView(this);
        // Fills clusters and builds the tabs from the cached allEvents before any reload.
        schedulePresenter.onStart(allEvents);

        show_fab_1 = AnimationUtils.loadAnimation(getActivity().getApplication(), R.anim.fab_popup_contact);
        hide_fab_1 = AnimationUtils.loadAnimation(getActivity().getApplication(), R.anim.fab_popdown_contact);
        show_fab_2 = AnimationUtils.loadAnimation(getActivity().getApplication(), R.anim.fab_popup_sponsor);
        hide_fab_2 = AnimationUtils.loadAnimation(getActivity().getApplication(), R.anim.fab_popdown_sponsor);
        isCreated = true;

        return view;
    }

    @Override
    public void onEventClicked(Event event) {
        // Collapses the menu before the details open over the schedule.
        if (fabExpanded) {
            hideFAB();
            fabExpanded = false;
        }
        if (getActivity() != null) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The details are added rather than replaced, so the schedule stays underneath, and
            // the back stack entry lets Back remove them. Nothing happens when the fragment is
            // detached.
            transaction.add(R.id.fragmentContainer, EventDetailsFragment.newInstance(event, null), EventDetailsFragment.class.getName());
            transaction.addToBackStack(EventDetailsFragment.class.getName());
            transaction.commit();
        }
    }

    @Override
    public void onEventsGet(List<Event> events) {
        // Closes the loader, replaces both the static cache and the shown list, and reruns the
        // presenter. This rebuilds clusters and tabs and resets any filter to All.
        progressDialog.dismiss();
        ScheduleListFragment.allEvents = events;
        this.events = events;
        schedulePresenter.onStart(events);
    }

    @Override
    public void onEventsGetError(String error) {
        progressDialog.dismiss();
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the views makes SchedulePresenterImpl.onStart do nothing until onResume sets
        // them again.
        eventsGetPresenter.setEventsGetView(null);
        schedulePresenter.setScheduleView(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        eventsGetPresenter.setEventsGetView(this);
        schedulePresenter.setScheduleView(this);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void refresh(View v) {
        if (fabExpanded) {
            hideFAB();
            fabExpanded = false;
        }
        // Saves the open tab so setUpTabs can select it again once the reloaded events arrive.
        currentTab = tabLayout.getSelectedTabPosition();
        eventsGetPresenter.getEvents();
        progressDialog.show();
    }

    @Override
    public void refreshSchedule(List<Event> events) {
        // Called by the presenter with a filtered list; the pager and every page are recreated.
        this.events = events;
        setUpTabs();
    }

    @Override
    public void setClusters(List<String> clusters) {
        this.clusters = clusters;
        // Asks the activity to rebuild its options menu now that the clusters have changed.
        getActivity().invalidateOptionsMenu();
    }
}
