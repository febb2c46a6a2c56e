package org.jaldelia.app.events;

/**
 * Fetches events and reports the result or an error message to an attached view.
 */
public interface EventsGetPresenter {
	/**
	 * @method setEventsGetView
	 *         Attach a view to the presenter
	 */
	void setEventsGetView (EventsGetView eventsGetView);

	/**
	 * @method getEvents
	 *         Get all the events from an http call
	 */
	void getEvents();


}
