package org.jaldelia.app.events;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.api.JaldeliaApi;
import org.jaldelia.app.database.JaldeliaStore;

/**
 * Presenter for one event's screen. It toggles and shows whether the event is registered for
 * notifications.
 */
public class EventDetailsPresenterImpl implements EventDetailsPresenter {

	@Inject
	public EventModel eventModel;
	@Inject
	public JaldeliaApi jaldeliaApi;
	@Inject
	public JaldeliaStore jaldeliaStore;
	public EventDetailsView eventDetailsView;
	public String token;
	public int userId;

	public EventDetailsPresenterImpl(Context context) {
		((JaldeliaApplication) context).getJaldeliaApplicationComponent().inject(this);
	}

	@Override
	public void onRegister(int eventId) {
		// The emitted Boolean is ignored. Either outcome reaches the attached view only as a fixed
		// message, and none once the view is detached.
		jaldeliaStore.registerForEvent(eventId).observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(aBoolean -> {
					if (eventDetailsView != null) eventDetailsView.success("Subscribed for event notifications");
				},
				throwable -> {
					if (eventDetailsView != null) eventDetailsView.failure("Error in subscribing for event notifications");
				});
	}

	@Override
	public void onUnregister(int eventId) {
		jaldeliaStore.unregisterForEvent(eventId).observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(aBoolean -> {
					if (eventDetailsView != null) eventDetailsView.success("UnSubscribed for event notifications");
				},
				throwable -> {
					if (eventDetailsView != null) eventDetailsView.failure("Error in unSubscribing for event notifications");
				});
	}

	@Override
	public void setEventDetailsView(EventDetailsView eventDetailsView, Event event) {
		// A null view or event still replaces the stored view, but the token, user id and
		// registered flag are then not loaded.
		this.eventDetailsView = eventDetailsView;

		if (eventDetailsView != null && event != null) {

			this.token = eventModel.getToken();
			this.userId = eventModel.getUserId();

			updateEventRegistered(event);
		}
	}

	@Override
	public void updateEventRegistered(Event event) {
		// The registered flag comes from the stored copy looked up by id, not from the event
		// passed in.
		jaldeliaStore.getEvent(event.getId())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(storedEvent -> {
					// Boolean value whether the event is registered for notifications or not
					if (eventDetailsView != null) eventDetailsView.updateEventDetailsFields(storedEvent.getRegistered());
				},
				throwable -> {
					// The lookup failed (no stored copy, or a store error): the view keeps the
					// event's own flag.
				});
	}
}
