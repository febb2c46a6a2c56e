/*
 * Filters events by cluster on start and hands the result to a list view.
 */
package org.jaldelia.app.events;

import java.util.List;

public interface EventListPresenter {

	void showEventList(List<Event> events);

	void setEventListView(EventListView eventListView);

	void onStart(List<Event> events, String cluster);
}
