/*
 * Dagger members injector that sets EventDetailsFragment's presenter and preferences fields from
 * two providers. injectMembers sets both after rejecting a null target, and each static helper
 * sets one field.
 */
package org.jaldelia.app.events;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter and preferences fields of an EventDetailsFragment. Each injection calls get()
 * on both providers again.
 */
public final class EventDetailsFragment_MembersInjector
    implements MembersInjector<EventDetailsFragment> {
  public final Provider<EventDetailsPresenter> presenterProvider;

  public final Provider<SharedPreferences> preferencesProvider;

  public EventDetailsFragment_MembersInjector(
      Provider<EventDetailsPresenter> presenterProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.presenterProvider = presenterProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<EventDetailsFragment> create(
      Provider<EventDetailsPresenter> presenterProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new EventDetailsFragment_MembersInjector(presenterProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(EventDetailsFragment instance) {
    // A null target fails here, before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.preferences = preferencesProvider.get();
  }

  /**
   * Sets only the presenter and makes no null check of its own on the fragment.
   */
  public static void injectPresenter(EventDetailsFragment instance,
      Provider<EventDetailsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectPreferences(EventDetailsFragment instance,
      Provider<SharedPreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }
}
