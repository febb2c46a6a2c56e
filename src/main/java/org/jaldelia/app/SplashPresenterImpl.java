/*
 * Loads events for the splash screen and checks the stored login state. The constructor has the
 * application component fill the store, API and preferences fields. getEvents fetches events from
 * the API, saves them to the store, then reads the whole store back and hands it to the view. If
 * the fetch or the save fails, it still reads the store, so the view gets whatever events were
 * kept before.
 */
package org.jaldelia.app;

import android.content.Context;
import android.content.SharedPreferences;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import org.jaldelia.app.api.JaldeliaApi;
import org.jaldelia.app.database.JaldeliaStore;
import org.jaldelia.app.events.Event;
import org.jaldelia.app.events.EventData;

public class SplashPresenterImpl implements SplashPresenter {

    /**
     * Set only by setView, so setView has to be called before getEvents delivers any result.
     */
    public SplashView splashView;

    @Inject
    public JaldeliaStore jaldeliaStore;
    @Inject
    public JaldeliaApi jaldeliaApi;
    @Inject
    public SharedPreferences preferences;

    /**
     * The context must be the JaldeliaApplication instance, or the cast throws ClassCastException.
     * The three fields are filled here, before any method can use them.
     */
    public SplashPresenterImpl(Context context) {
        ((JaldeliaApplication) context).getJaldeliaApplicationComponent().inject(this);
    }

    @Override
    public void getEvents() {
        // toList waits for every insert to finish before the store is read back, so the view gets
        // the full stored list and not just the fresh events.
        jaldeliaApi.getData()
                .subscribeOn(Schedulers.io())
                .map(EventData::getEvents)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(eventList -> jaldeliaStore.addEventList(eventList))
                .toList()
                .subscribe(added -> jaldeliaStore.getAllEvents()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe((List<Event> eventList) -> splashView.getEvents(eventList),
                                throwable -> splashView.getEventsError(throwable.getMessage())), throwable -> {
                    //If something goes wrong while fetching new events, load the stored events instead
                    jaldeliaStore.getAllEvents()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe((List<Event> eventList) -> splashView.getEvents(eventList),
                                    throwable1 -> splashView.getEventsError(throwable1.getMessage()));
                });
    }

    @Override
    public boolean isLoggedIn() {
        // Both a positive user id and a non-empty token are needed. The defaults 0 and empty
        // string make a missing key count as logged out.
        return preferences.getInt("user-id", 0) > 0 && !preferences.getString("token", "").equals("");
    }

    @Override
    public void setView(SplashView splashView) {
        this.splashView = splashView;
    }
}
