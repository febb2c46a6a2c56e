/*
 * Fills the three injected fields of ScheduleListFragment from providers. injectMembers sets all
 * three, and each static method sets a single field on the instance it is given. create is a
 * factory that takes the same arguments as the constructor.
 */
package org.jaldelia.app.schedule;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.jaldelia.app.events.EventsGetPresenter;

public final class ScheduleListFragment_MembersInjector
    implements MembersInjector<ScheduleListFragment> {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<EventsGetPresenter> eventsGetPresenterProvider;

  public final Provider<SchedulePresenter> schedulePresenterProvider;

  public ScheduleListFragment_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EventsGetPresenter> eventsGetPresenterProvider,
      Provider<SchedulePresenter> schedulePresenterProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.eventsGetPresenterProvider = eventsGetPresenterProvider;
    this.schedulePresenterProvider = schedulePresenterProvider;
  }

  public static MembersInjector<ScheduleListFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EventsGetPresenter> eventsGetPresenterProvider,
      Provider<SchedulePresenter> schedulePresenterProvider) {
    return new ScheduleListFragment_MembersInjector(
        sharedPreferencesProvider, eventsGetPresenterProvider, schedulePresenterProvider);
  }

  @Override
  public void injectMembers(ScheduleListFragment instance) {
    // A null target is rejected before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get once per provider, so which instance the fragment receives depends
    // on how that provider supplies its value.
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.eventsGetPresenter = eventsGetPresenterProvider.get();
    instance.schedulePresenter = schedulePresenterProvider.get();
  }

  public static void injectSharedPreferences(
      ScheduleListFragment instance, Provider<SharedPreferences> sharedPreferencesProvider) {
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }

  public static void injectEventsGetPresenter(
      ScheduleListFragment instance, Provider<EventsGetPresenter> eventsGetPresenterProvider) {
    instance.eventsGetPresenter = eventsGetPresenterProvider.get();
  }

  public static void injectSchedulePresenter(
      ScheduleListFragment instance, Provider<SchedulePresenter> schedulePresenterProvider) {
    instance.schedulePresenter = schedulePresenterProvider.get();
  }
}
