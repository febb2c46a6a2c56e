/*
 * Shows events as a tabbed schedule with one tab per day. Lists come from the launching intent,
 * from a refresh through eventsGetPresenter, or from an edited event returned by
 * EventDetailsActivity. Each path passes its list to schedulePresenter.onStart. The ScheduleView
 * callbacks refreshSchedule and setClusters rebuild the tabs and the filter menu. The presenters'
 * views are attached in onCreate and onStart and cleared in onStop.
 */
package org.jaldelia.app.schedule;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.R;
import org.jaldelia.app.events.Event;
import org.jaldelia.app.events.EventDetailsActivity;
import org.jaldelia.app.events.EventsGetPresenter;
import org.jaldelia.app.events.EventsGetView;
import org.jaldelia.app.login.LoaderView;
import org.jaldelia.app.util.JaldeliaUtils;

public class ScheduleActivity extends AppCompatActivity implements SchedulePageFragment.ScheduleEventClickListener , EventsGetView , ScheduleView {

    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;

    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    /**
     * Loader that cannot be cancelled, shown during a refresh and dismissed only by onEventsGet or
     * onEventsGetError.
     */
    public Dialog progressDialog;

    @Inject
    public EventsGetPresenter eventsGetPresenter;

    @Inject
    public SchedulePresenter schedulePresenter;

    /**
     * The full unfiltered list, which menu filtering starts from; events holds the list the tabs
     * were last built from.
     */
    public List<Event> allEvents = new ArrayList<>();
    public List<String> clusters;
    /**
     * Tab to select after the tabs are rebuilt. It starts at 1, the second tab, and a refresh
     * stores the current selection here.
     */
    public int currentTab = 1;
    public List<Event> events;

    /**
     * Builds a new adapter with one page per day, titled "Day 0", "Day 1" and so on, each given
     * the current events and this activity as click listener. It then restores the saved tab.
     * getTabAt returns null when currentTab is past the tab count, and then no tab is forced.
     */
    private void setUpTabs() {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < ScheduleUtilities.NUM_DAYS; i++) {
            SchedulePageFragment page = SchedulePageFragment.newInstance(events, this);
            page.setDay(i);
            adapter.addFragment(page, "Day " + i);
        }
        viewPager.setAdapter(adapter);

        tabLayout.setupWithViewPager(viewPager);
        TabLayout.Tab tab = tabLayout.getTabAt(currentTab);
        if (tab != null) {
            tab.select();
        }

    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (requestCode == 1 && resultCode == 1) {
            final Event event = data.getParcelableExtra(JaldeliaUtils.EVENT_PARCELABLE);
            Observable.fromIterable(allEvents)
                    .filter(event1 -> !(event1.getName().equals(event.getName())))
                    .toList().subscribe(events -> {
                        events.add(event);
                        allEvents = events;
                        Collections.sort(events, (o1, o2) -> (o1.getName().compareTo(o2.getName())));
                        schedulePresenter.onStart(events);
                    });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule);
        allEvents = getIntent().getParcelableArrayListExtra(JaldeliaUtils.EVENTS_PARCELABLE);
        if (allEvents == null) {
            allEvents = new ArrayList<>();
            events = allEvents;
        }
        ButterKnife.bind(this);
        ((JaldeliaApplication) getApplication()).getJaldeliaApplicationComponent().inject(this);
        progressDialog = new Dialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(new LoaderView(this, true));
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        eventsGetPresenter.setEventsGetView(this);
        schedulePresenter.setScheduleView(this);

        schedulePresenter.onStart(allEvents);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The cluster submenu is the second item of the menu. Its entries are rebuilt on each
        // call, and each cluster's list index is its item id, which onOptionsItemSelected maps
        // back to the cluster.
        getMenuInflater().inflate(R.menu.schedule_menu, menu);
        SubMenu subMenu = menu.getItem(1).getSubMenu();
        subMenu.clear();
        for (int i = 0; i < clusters.size(); i++) {
            subMenu.add(Menu.NONE, i, Menu.NONE, clusters.get(i));
        }
        return true;
    }

    @Override
    public void onEventClicked(Event event) {
        Intent intent = new Intent(this, EventDetailsActivity.class);
        intent.putExtra("EVENT ID", event);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onEventsGet(List<Event> events) {
        progressDialog.dismiss();
        // The new list becomes both the unfiltered source and the list the tabs show.
        allEvents = events;
        this.events = events;
        schedulePresenter.onStart(events);
    }

    @Override
    public void onEventsGetError(String message) {
        progressDialog.dismiss();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.refresh_button) {
            // Saving the selected tab lets setUpTabs reopen the same day once the refreshed list
            // arrives.
            currentTab = tabLayout.getSelectedTabPosition();
            eventsGetPresenter.getEvents();
            progressDialog.show();
            return true;

        } else if (item.getItemId() < clusters.size() && item.getItemId() >= 0) {
            schedulePresenter.filterEvents(allEvents, clusters.get(item.getItemId()));
            return true;

        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attached again on every start, so a result returned to onActivityResult, which runs
        // after onStart, and a later refresh reach this activity.
        eventsGetPresenter.setEventsGetView(this);
        schedulePresenter.setScheduleView(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Views are cleared so presenters do not call back into a stopped activity.
        eventsGetPresenter.setEventsGetView(null);
        schedulePresenter.setScheduleView(null);
    }

    @Override
    public void refreshSchedule(List<Event> events) {
        this.events = events;
        setUpTabs();
    }

    @Override
    public void setClusters(List<String> clusters) {
        this.clusters = clusters;
        invalidateOptionsMenu();
    }
}
