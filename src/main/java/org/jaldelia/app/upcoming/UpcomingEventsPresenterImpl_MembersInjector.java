/*
 * Assigns the presenter's jaldeliaStore from a Provider and asks the provider for a store on each
 * injection. create wraps the provider. injectMembers rejects a null presenter with a
 * NullPointerException, while the static injectJaldeliaStore sets the same field without that
 * check.
 */
package org.jaldelia.app.upcoming;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.jaldelia.app.database.JaldeliaStore;

/**
 * Fills the presenter's jaldeliaStore from the provider. The presenter's constructor triggers this
 * through the application component.
 */
public final class UpcomingEventsPresenterImpl_MembersInjector
    implements MembersInjector<UpcomingEventsPresenterImpl> {
  public final Provider<JaldeliaStore> jaldeliaStoreProvider;

  public UpcomingEventsPresenterImpl_MembersInjector(
      Provider<JaldeliaStore> jaldeliaStoreProvider) {
    this.jaldeliaStoreProvider = jaldeliaStoreProvider;
  }

  public static MembersInjector<UpcomingEventsPresenterImpl> create(
      Provider<JaldeliaStore> jaldeliaStoreProvider) {
    return new UpcomingEventsPresenterImpl_MembersInjector(jaldeliaStoreProvider);
  }

  @Override
  public void injectMembers(UpcomingEventsPresenterImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.jaldeliaStore = jaldeliaStoreProvider.get();
  }

  public static void injectJaldeliaStore(
      UpcomingEventsPresenterImpl instance, Provider<JaldeliaStore> jaldeliaStoreProvider) {
    instance.jaldeliaStore = jaldeliaStoreProvider.get();
  }
}
