/*
 * Fills the three @Inject fields of EventDetailsPresenterImpl from providers, which that
 * presenter's constructor requests through the application component. Each injection takes a fresh
 * get() from each provider, so whether instances are shared depends on how the providers are
 * scoped.
 */
package org.jaldelia.app.events;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.jaldelia.app.api.JaldeliaApi;
import org.jaldelia.app.database.JaldeliaStore;

public final class EventDetailsPresenterImpl_MembersInjector implements MembersInjector<EventDetailsPresenterImpl> {
  public final Provider<JaldeliaStore> jaldeliaStoreProvider;

  public final Provider<EventModel> eventModelProvider;

  public final Provider<JaldeliaApi> jaldeliaApiProvider;

  public EventDetailsPresenterImpl_MembersInjector(Provider<JaldeliaStore> jaldeliaStoreProvider,
      Provider<EventModel> eventModelProvider, Provider<JaldeliaApi> jaldeliaApiProvider) {
    this.jaldeliaStoreProvider = jaldeliaStoreProvider;
    this.eventModelProvider = eventModelProvider;
    this.jaldeliaApiProvider = jaldeliaApiProvider;
  }

  /**
   * Factory for the injector; it only stores the providers, so nothing is fetched until
   * injectMembers runs.
   */
  public static MembersInjector<EventDetailsPresenterImpl> create(
      Provider<JaldeliaStore> jaldeliaStoreProvider, Provider<EventModel> eventModelProvider,
      Provider<JaldeliaApi> jaldeliaApiProvider) {
    return new EventDetailsPresenterImpl_MembersInjector(jaldeliaStoreProvider, eventModelProvider, jaldeliaApiProvider);
  }

  @Override
  public void injectMembers(EventDetailsPresenterImpl instance) {
    // A null instance fails here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.jaldeliaStore = jaldeliaStoreProvider.get();
    instance.eventModel = eventModelProvider.get();
    instance.jaldeliaApi = jaldeliaApiProvider.get();
  }

  /**
   * Sets this single field from its provider and leaves the other two untouched; injectJaldeliaApi
   * and injectJaldeliaStore below follow the same pattern.
   */
  public static void injectEventModel(EventDetailsPresenterImpl instance,
      Provider<EventModel> eventModelProvider) {
    instance.eventModel = eventModelProvider.get();
  }

  public static void injectJaldeliaApi(EventDetailsPresenterImpl instance,
      Provider<JaldeliaApi> jaldeliaApiProvider) {
    instance.jaldeliaApi = jaldeliaApiProvider.get();
  }

  public static void injectJaldeliaStore(EventDetailsPresenterImpl instance,
      Provider<JaldeliaStore> jaldeliaStoreProvider) {
    instance.jaldeliaStore = jaldeliaStoreProvider.get();
  }
}
