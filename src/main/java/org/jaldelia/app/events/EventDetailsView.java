/*
 * Shows an event's registration flag and short success or failure messages.
 */
package org.jaldelia.app.events;

public interface EventDetailsView {

	void updateEventDetailsFields (boolean registered);
	void failure(String message);
	void success(String message);

}
