/*
 * The screen asks to register or unregister by event id, and the presenter answers through the
 * attached view.
 */
package org.jaldelia.app.events;

/**
 * Presenter for one event's screen. The view must be set before onRegister or onUnregister, since
 * both report through it.
 */
public interface EventDetailsPresenter {

	void onRegister(int eventId);

	void onUnregister(int eventId);

	void setEventDetailsView(EventDetailsView eventDetailsView, Event event);

	void updateEventRegistered(Event event);
}
