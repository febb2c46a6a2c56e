/*
 * Loads events from the API, stores them, then reads the full stored list back and hands it to the
 * attached view, keeping a copy in the events field. Errors from either stage become one of three
 * fixed messages, and nothing reaches the view while none is attached.
 */
package org.jaldelia.app.events;

import android.content.Context;
import android.content.SharedPreferences;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.api.JaldeliaApi;
import org.jaldelia.app.database.JaldeliaStore;

/**
 * @FileName : EventsGetPresenterImpl
 * An implementation of EventsGetPresenter
 */
public class EventsGetPresenterImpl implements EventsGetPresenter {
	@Inject
	public JaldeliaApi jaldeliaApi;

	@Inject
	public JaldeliaStore jaldeliaStore;

	@Inject
	public SharedPreferences sharedPreferences;

	public EventsGetView view;

	public List<Event> events;

	/**
	 * Injects nothing, so jaldeliaApi and jaldeliaStore must be set directly before getEvents is
	 * called.
	 */
	public EventsGetPresenterImpl() {}

	public EventsGetPresenterImpl(Context context) {
		((JaldeliaApplication) context).getJaldeliaApplicationComponent().inject(this);
	}

	@Override
	public void setEventsGetView(EventsGetView eventsGetView) {
		this.view = eventsGetView;
	}

	/**
	 * Converts "H:MM" to minutes, e.g. "9:30" gives 570. On bad input the stack trace is printed
	 * and whatever parsed stays, so "9" gives 540 and "x:30" gives 0.
	 */
	private int strToMins(String time) {
		int hrs = 0;
		int mins = 0;

		try {
			String[] parts = time.split(":");
			hrs = Integer.parseInt(parts[0]);
			mins = Integer.parseInt(parts[1]);
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		return hrs * 60 + mins;
	}

	@Override
	public void getEvents() {
		// Because observeOn comes before flatMap, addEventList is subscribed from the main thread.
		// Its emitted values are ignored, and only its completion triggers the reload.
		jaldeliaApi.getData()
				.subscribeOn(Schedulers.io())
				.map(EventData::getEvents)
				.observeOn(AndroidSchedulers.mainThread())
				.flatMap(list -> jaldeliaStore.addEventList(list))
				.subscribe(l -> {
					},
						e -> {
							if (view != null) {
								if (e instanceof UnknownHostException) {
								view.onEventsGetError("Check your Internet connection");
								} else if (e instanceof SocketTimeoutException){
								view.onEventsGetError("Internet too slow/ No Internet");
								} else {
								view.onEventsGetError("Please try again");
								}
							}
						},
						() -> {
							// Runs only once the insert stream completes, so the view gets what
							// the store holds rather than the raw API list.
							jaldeliaStore.getAllEvents()
								.observeOn(AndroidSchedulers.mainThread())
								.subscribeOn(Schedulers.io())
								.subscribe(storedEvents -> {
											events = storedEvents;
											if (view != null) {
												view.onEventsGet(storedEvents);
											}
										},
										e -> {
											if (view != null) {
												if (e instanceof UnknownHostException) {
													view.onEventsGetError("Check your Internet connection");
												} else if (e instanceof SocketTimeoutException) {
													view.onEventsGetError("Internet too slow/ No Internet");
												} else {
													view.onEventsGetError("Please try again");
												}
											}
										});
							}
				);
	}

}
