package org.jaldelia.app.events;

import android.content.Context;
import android.content.SharedPreferences;

import io.reactivex.Observable;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;

public class EventModel {

	@Inject
	public SharedPreferences preferences;

	public EventModel(Context context) {
		((JaldeliaApplication) context).getJaldeliaApplicationComponent().inject(this);
	}

	/**
	 * Returns "error" when no token is stored.
	 */
	public String getToken() {
		return preferences.getString("token", "error");
	}

	/**
	 * Returns 702 when no user id is stored.
	 */
	public int getUserId() {
		return preferences.getInt("user-id", 702);
	}

	/**
	 * The list is stored as List.toString(), e.g. "[3, 5]", and stripping brackets and spaces
	 * gives "3,5". An empty "[]" leaves one empty string, which fails to parse and ends the scan,
	 * so the result is false. Scanning also stops at the first unparsable entry.
	 */
	public boolean isRegistered(int id) {

		return Observable
				.fromArray(preferences
						.getString("registered", "[]")
						.replaceAll("\\[", "")
						.replaceAll("\\]", "")
						.replaceAll("\\s", "")
						.split(","))
				.map(Integer::parseInt)
				.onErrorResumeNext(Observable.empty())
				.any(integer -> integer == id)
				.blockingGet();
	}

	/**
	 * Appends without checking for duplicates, so "[3, 5]" plus 5 becomes "[3, 5, 5]". apply()
	 * writes asynchronously. As in isRegistered, the scan ends at the empty entry of "[]", so the
	 * first id makes "[id]".
	 */
	public void registerForEvent(int id) {
		Observable.fromArray(preferences
				.getString("registered", "[]")
				.replaceAll("\\[", "")
				.replaceAll("\\]", "")
				.replaceAll("\\s", "")
				.split(","))
				.map(Integer::parseInt)
				.onErrorResumeNext(Observable.empty())
				.concatWith(Observable.just(id))
				.toList()
				.subscribe(list -> {
					preferences.edit()
							.putString("registered", list.toString())
							.apply();
				});
	}

	/**
	 * Removes every copy of id, including duplicates. As in registerForEvent, the empty entry of
	 * "[]" ends the scan, so an empty list stays "[]".
	 */
	public void unregisterEvent(int id) {
		Observable.fromArray(preferences
				.getString("registered", "[]")
				.replaceAll("\\[", "")
				.replaceAll("\\]", "")
				.replaceAll("\\s", "")
				.split(","))
				.map(Integer::parseInt)
				.onErrorResumeNext(Observable.empty())
				.filter(integer -> integer != id)
				.toList()
				.subscribe(list -> {
					preferences.edit()
							.putString("registered", list.toString())
							.apply();
				});
	}
}
