/*
 * Keeps the events a list screen shows and pushes them to the attached view. setEventListView must
 * run before onStart, because showEventList calls the view without a null check.
 */
package org.jaldelia.app.events;

import android.content.Context;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.jaldelia.app.JaldeliaApplication;

public class EventListPresenterImpl implements EventListPresenter {

	public List<Event> events;
	public EventListView eventListView;

	public EventListPresenterImpl(Context context) {
		((JaldeliaApplication) context).getJaldeliaApplicationComponent().inject(this);
	}

	@Override
	public void showEventList(List<Event> events) {
		eventListView.updateEventListDetails(events);
	}

	@Override
	public void setEventListView(EventListView eventListView) {
		this.eventListView = eventListView;
	}

	@Override
	public void onStart(List<Event> events, String cluster) {
		// The filter runs synchronously on the calling thread. A null cluster keeps every event,
		// copied into a new list.
		this.events = cluster != null ? Observable.fromIterable(events)
				.filter(event -> event.getCluster().equals(cluster))
				.toList()
				.blockingGet() : new ArrayList<>(events);
		showEventList(this.events);
	}
}
