/*
 * Sets the two presenter fields of ScheduleActivity from their Providers. injectMembers fills both
 * after rejecting a null activity, while each static inject method sets one field without that
 * check. Every call invokes get() on its provider, so whether the activity shares presenter
 * instances depends on how the providers are bound.
 */
package org.jaldelia.app.schedule;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.jaldelia.app.events.EventsGetPresenter;

public final class ScheduleActivity_MembersInjector implements MembersInjector<ScheduleActivity> {
    public final Provider<EventsGetPresenter> eventsGetPresenterProvider;
    public final Provider<SchedulePresenter> schedulePresenterProvider;

    public ScheduleActivity_MembersInjector(
            Provider<EventsGetPresenter> eventsGetPresenterProvider,
            Provider<SchedulePresenter> schedulePresenterProvider) {
        this.eventsGetPresenterProvider = eventsGetPresenterProvider;
        this.schedulePresenterProvider = schedulePresenterProvider;
    }

    /**
     * Static factory that does the same as the constructor and returns the injector through the
     * MembersInjector interface.
     */
    public static MembersInjector<ScheduleActivity> create(
            Provider<EventsGetPresenter> eventsGetPresenterProvider,
            Provider<SchedulePresenter> schedulePresenterProvider) {
        return new ScheduleActivity_MembersInjector(
                eventsGetPresenterProvider, schedulePresenterProvider);
    }

    @Override
    public void injectMembers(ScheduleActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventsGetPresenter = eventsGetPresenterProvider.get();
        instance.schedulePresenter = schedulePresenterProvider.get();
    }

    public static void injectEventsGetPresenter(
            ScheduleActivity instance, Provider<EventsGetPresenter> eventsGetPresenterProvider) {
        instance.eventsGetPresenter = eventsGetPresenterProvider.get();
    }

    public static void injectSchedulePresenter(
            ScheduleActivity instance, Provider<SchedulePresenter> schedulePresenterProvider) {
        instance.schedulePresenter = schedulePresenterProvider.get();
    }
}
