package org.jaldelia.app.events;

import java.util.List;

/**
 * @FileName : EventsGetView
 * For handling the response from the view of the
 * eventsGetPresenter
 */
public interface EventsGetView {

	/**
	 * @method onEventsGet
	 *         A callback if events have been successfully retrieved
	 */
	void onEventsGet(List<Event> events);

	/**
	 * @method onEventsGetError
	 *         A callback if an error occured
	 */
	void onEventsGetError(String errorMessage);

}
