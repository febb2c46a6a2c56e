/*
 * Injects the API client, the local store and SharedPreferences into EventsGetPresenterImpl's
 * public fields. The presenter's Context constructor asks the application component to inject it,
 * while its no-argument constructor bypasses injection.
 */
package org.jaldelia.app.events;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.jaldelia.app.api.JaldeliaApi;
import org.jaldelia.app.database.JaldeliaStore;

public final class EventsGetPresenterImpl_MembersInjector implements MembersInjector<EventsGetPresenterImpl> {
  public final Provider<JaldeliaApi> jaldeliaApiProvider;

  public final Provider<JaldeliaStore> jaldeliaStoreProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public EventsGetPresenterImpl_MembersInjector(Provider<JaldeliaApi> jaldeliaApiProvider,
      Provider<JaldeliaStore> jaldeliaStoreProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.jaldeliaApiProvider = jaldeliaApiProvider;
    this.jaldeliaStoreProvider = jaldeliaStoreProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Only stores the three providers; no value is requested until an inject method runs.
   */
  public static MembersInjector<EventsGetPresenterImpl> create(
      Provider<JaldeliaApi> jaldeliaApiProvider, Provider<JaldeliaStore> jaldeliaStoreProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new EventsGetPresenterImpl_MembersInjector(jaldeliaApiProvider, jaldeliaStoreProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(EventsGetPresenterImpl instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a fresh get() from every provider, so whether the same objects come back
    // depends on how the providers are scoped.
    instance.jaldeliaApi = jaldeliaApiProvider.get();
    instance.jaldeliaStore = jaldeliaStoreProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }

  /**
   * Sets just one field; injectJaldeliaStore and injectSharedPreferences below do the same for
   * their own fields.
   */
  public static void injectJaldeliaApi(EventsGetPresenterImpl instance,
      Provider<JaldeliaApi> jaldeliaApiProvider) {
    instance.jaldeliaApi = jaldeliaApiProvider.get();
  }

  public static void injectJaldeliaStore(EventsGetPresenterImpl instance,
      Provider<JaldeliaStore> jaldeliaStoreProvider) {
    instance.jaldeliaStore = jaldeliaStoreProvider.get();
  }

  public static void injectSharedPreferences(EventsGetPresenterImpl instance,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }
}
