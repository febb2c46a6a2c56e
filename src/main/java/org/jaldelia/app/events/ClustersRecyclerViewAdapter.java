/*
 * Lists clusters as rows. Each row has a name, an image chosen by the lowercased name, and a
 * nested list of that cluster's events, which opens and closes by stepping its height on click.
 * currentVisible tracks the one open container, so a click opens the row, closes it, or swaps from
 * another open row. Clicking an event adds an EventDetailsFragment on top. When that fragment
 * reports a subscription, the event replaces its namesake in eventList and every row is bound
 * again. Each time a row holder is created, the presenter is injected and given this adapter as
 * its view.
 */
package org.jaldelia.app.events;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.R;

public class ClustersRecyclerViewAdapter extends RecyclerView.Adapter<ClustersRecyclerViewAdapter.ViewHolder> implements EventListView, org.jaldelia.app.events.OnItemClickListener, EventDetailsFragment.EventDetailsSubscribeListener {

    public List<String> clusters;
    @Inject
    public EventListPresenter eventListPresenter;
    public OnItemClickListener listener;
    public FragmentActivity activity;
    public List<Event> eventList;
    public EventListRecyclerViewAdapter adapter;
    /**
     * Maps a lowercase cluster name to a drawable, with "others" as the fallback entry.
     */
    public HashMap<String, Integer> clusterEventsMap;
    public Float density;
    public SharedPreferences sharedPreferences;
    /**
     * The event container that is currently open, or null when all are closed. Every row's click
     * handler reads and sets it.
     */
    public LinearLayout currentVisible;

    public ClustersRecyclerViewAdapter(List<String> clusters, OnItemClickListener listener, FragmentActivity activity, List<Event> eventList) {
        this.clusters = clusters;
        this.listener = listener;
        this.eventList = eventList;
        this.activity = activity;
        initializeEventsHashMap();
    }

    /**
     * Expects a name that is already lowercased. "Trivia" becomes "trivia" and gets its own
     * drawable, while a name with no entry gets the "others" drawable.
     */
    private int getEventsDrawableIdFromEventsHashMap(String cluster) {
        return clusterEventsMap.containsKey(cluster) ? clusterEventsMap.get(cluster) : clusterEventsMap.get("others");
    }

    private void initializeEventsHashMap() {
        clusterEventsMap = new HashMap<>();
        clusterEventsMap.put("bytehoc", R.drawable.cluster_bytehoc);
        clusterEventsMap.put("conception", R.drawable.cluster_conception);
        clusterEventsMap.put("concreate", R.drawable.cluster_concreate);
        clusterEventsMap.put("manigma", R.drawable.cluster_manigma);
        clusterEventsMap.put("phronesis", R.drawable.cluster_phronesis);
        clusterEventsMap.put("robo rex", R.drawable.cluster_roborex);
        clusterEventsMap.put("trivia", R.drawable.cluster_trivia);
        // This key uses a curly right quote, so a name written with a straight apostrophe falls
        // back to the "others" drawable.
        clusterEventsMap.put("pandora\u2019s box", R.drawable.cluster_pandorasbox);
        clusterEventsMap.put("others", R.drawable.cluster_others);
    }

    @Override
    public int getItemCount() {
        return clusters.size();
    }

    @Override
    public void onEventSubscribe(Event event) {
        // Drops every event that shares the subscribed event's name, adds the given one, sorts by
        // name and rebinds. An Observable over a list runs synchronously, so this finishes before
        // returning. For A, B, C with a new B, the result is A, new B, C.
        Observable.fromIterable(eventList)
                .filter(other -> !other.getName().equals(event.getName()))
                .toList()
                .subscribe(events -> {
                    events.add(event);
                    Collections.sort(events, (e1, e2) -> e1.getName().compareTo(e2.getName()));
                    updateEventListDetails(events);
                });
    }

    @Override
    public void onItemClick(Event event, View view) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Adds the details on top of fragmentContainer under the tag "TEMP", rather than replacing
        // the container's content, and puts the change on the back stack so back returns here.
        // This adapter is passed as the subscribe listener.
        fragmentTransaction.add(R.id.fragmentContainer, EventDetailsFragment.newInstance(event, this), "TEMP");
        fragmentTransaction.addToBackStack("TEMP");
        fragmentTransaction.commit();
    }

    @Override
    public void updateEventListDetails(List<Event> events) {
        // The rows build their lists from eventList when bound, so the new list replaces it and
        // every row is bound again.
        eventList = events;
        // Rows do not read this field; each bind builds its own holder adapter.
        adapter = new EventListRecyclerViewAdapter(events, this);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.cluster = clusters.get(position);
        holder.clusterNameView.setText(clusters.get(position));
        // The name is lowercased only for the drawable lookup. The filter below compares the
        // original name.
        int clusterImage = getEventsDrawableIdFromEventsHashMap(clusters.get(position).toLowerCase());

        holder.clusterImageView.setImageDrawable(ContextCompat.getDrawable(holder.clusterImageView.getContext(), clusterImage));

        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        holder.recyclerView.setLayoutManager(layoutManager);

        // Keeps the events whose cluster exactly equals this row's name, and the first event of
        // each name among them. A null cluster shows the whole list.
        List<Event> events = holder.cluster == null ? new ArrayList<>(eventList) : Observable.fromIterable(eventList)
                .filter(clusterEvent -> clusterEvent.getCluster()
                        .equals(holder.cluster)).distinct(Event::getName)
                .toList().blockingGet();

        holder.adapter = new EventListRecyclerViewAdapter(events, this);
        holder.recyclerView.setAdapter(holder.adapter);
        density = activity.getBaseContext().getResources().getDisplayMetrics().density;
        holder.layoutWidth = activity.getBaseContext().getResources().getDisplayMetrics().widthPixels;
        // The full height the container grows to. For example, density 2.0 with 3 events gives 2.0
        // * 3 * 96 = 576 px.
        holder.layoutHeight = (int) (density * (holder.adapter.getItemCount()*96));

        // The Human Library row hides its clickable title and shows its event list directly; its
        // container is not set to zero height here.
        if(clusters.get(position).toLowerCase().equals("human library")){
             holder.clusterTitleLayout.setVisibility(View.GONE);
            holder.recyclerView.setVisibility(View.VISIBLE);
        }
        else{
            // Every other row starts closed, with a container of zero height.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(1000,0);
            holder.eventListContainer.setLayoutParams(layoutParams);
            // A recycled holder's container was open before; now closed, it is no longer the
            // open one.
            if (currentVisible == holder.eventListContainer) currentVisible = null;
        }

         holder.view.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // The container open at the time of this click
                 final LinearLayout openLayout = currentVisible;
                 // Nothing is open, so this container grows. Each tick takes the height the view
                 // was last laid out with, adds 50 px and posts again after 2 ms until it reaches
                 // layoutHeight. Growing from 0 toward 576 takes 12 steps and ends at 600.
                 if (openLayout == null) {
                     final Handler handler = new Handler();
                     handler.post(new Runnable() {
                         @Override
                         public void run() {
                             int expectedInterval = 50;
                             int height = holder.eventListContainer.getHeight();
                             if (height < holder.layoutHeight) {
                                 height += expectedInterval;
                                 LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(holder.layoutWidth, height);
                                 holder.eventListContainer.setLayoutParams(layoutParams);
                                 handler.postDelayed(this, 2);
                             }
                         }
                     });
                     // Marked open at once, while the growth is still running.
                     currentVisible = holder.eventListContainer;
                 } else if (openLayout == holder.eventListContainer) {
                     // This row is the open one. It shrinks by 50 px per tick while its height is
                     // positive, and nothing is marked open.
                     final Handler handler = new Handler();
                     handler.post(new Runnable() {
                         @Override
                         public void run() {
                             int expectedInterval = 50;
                             int height = holder.eventListContainer.getHeight();
                             if (height > 0) {
                                 height -= expectedInterval;
                                 LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(holder.layoutWidth, height);
                                 holder.eventListContainer.setLayoutParams(layoutParams);
                                 handler.postDelayed(this, 2);
                             }
                         }
                     });
                     currentVisible = null;
                 } else {
                     // Another row is open. It shrinks while this one grows, with both loops
                     // posted to the clicking thread's queue.
                     final Handler handler = new Handler();
                     handler.post(new Runnable() {
                         @Override
                         public void run() {
                             int expectedInterval = 50;
                             int height = openLayout.getHeight();
                             if (height > 0) {
                                 height -= expectedInterval;
                                 LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(holder.layoutWidth, height);
                                 openLayout.setLayoutParams(layoutParams);
                                 handler.postDelayed(this, 2);
                             }
                         }
                     });
                     final Handler handler1 = new Handler();
                     handler1.post(new Runnable() {
                         @Override
                         public void run() {
                             int expectedInterval = 50;
                             int height = holder.eventListContainer.getHeight();
                             if (height < holder.layoutHeight) {
                                 height += expectedInterval;
                                 LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(holder.layoutWidth, height);
                                 holder.eventListContainer.setLayoutParams(layoutParams);
                                 handler1.postDelayed(this, 2);
                             } else {
                                 // currentVisible changes only once this row is fully grown, so a
                                 // click during the swap still sees the old row as open.
                                 currentVisible = holder.eventListContainer;
                                 holder.recyclerView.smoothScrollToPosition(position);
                             }
                         }
                     });
                 }

                 // A click on the last row asks the fragment to scroll the outer list by this
                 // row's expanded height.
                 if(position==clusters.size()-1){
                     if(listener!=null) listener.onItemClicked(holder.layoutHeight);
                 }

             }
         });
    }

    @Override
    public ClustersRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_cluster_item, parent, false);
        ((JaldeliaApplication) activity.getApplication()).getJaldeliaApplicationComponent().inject(this);
        eventListPresenter.setEventListView(this);
        return new ViewHolder(view);
    }

    public interface OnItemClickListener {
        void onItemClicked(int scroll);
    }

    /**
     * Holds a row's views and, for each binding, its cluster name, nested adapter, and the width
     * and full height that the click animations use.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView clusterNameView;
        public final ImageView clusterImageView;
        public EventListRecyclerViewAdapter adapter;
        public RecyclerView recyclerView;
        public String cluster;
        public LinearLayout clusterTitleLayout;
        public LinearLayout eventListContainer;
        public final View view;
        public int layoutHeight;
        public int layoutWidth;

        public ViewHolder(View view) {
            super(view);

            this.view = view;
            this.clusterNameView = (TextView) view.findViewById(R.id.list_cluster_name);
            this.clusterImageView = (ImageView) view.findViewById(R.id.list_cluster_image);
            this.recyclerView = (RecyclerView) view.findViewById(R.id.list_cluster_event_recyclerView);
            this.clusterTitleLayout = (LinearLayout) view.findViewById(R.id.list_cluster_item_container);
            this.eventListContainer = (LinearLayout) view.findViewById(R.id.event_list_layout);
        }
    }
}
