/*
 * Assigns EventModel's injected SharedPreferences from a provider, either through injectMembers,
 * which rejects a null instance, or through the static injectPreferences, which makes the same
 * single assignment. create only wraps the provider, so nothing is fetched until injection runs.
 */
package org.jaldelia.app.events;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventModel_MembersInjector implements MembersInjector<EventModel> {
  public final Provider<SharedPreferences> preferencesProvider;

  public EventModel_MembersInjector(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<EventModel> create(
      Provider<SharedPreferences> preferencesProvider) {
    return new EventModel_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(EventModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
  }

  public static void injectPreferences(EventModel instance,
      Provider<SharedPreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }
}
