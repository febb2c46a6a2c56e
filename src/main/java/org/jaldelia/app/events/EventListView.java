/*
 * Receives the list of events a list presenter has selected for display.
 */
package org.jaldelia.app.events;

import java.util.List;

public interface EventListView {

	void updateEventListDetails(List<Event> events);

}
