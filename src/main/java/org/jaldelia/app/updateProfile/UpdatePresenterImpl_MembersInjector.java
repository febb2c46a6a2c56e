/*
 * Holds the two Providers it was given, either directly or through create. On injectMembers it
 * calls get on each and writes the results into the presenter's jaldeliaApi and preferences
 * fields. The static inject methods each set one of those fields from a Provider the caller passes
 * in.
 */
package org.jaldelia.app.updateProfile;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.jaldelia.app.api.JaldeliaApi;

/**
 * Dagger members injector that fills the jaldeliaApi and preferences fields of an already
 * constructed UpdatePresenterImpl.
 */
public final class UpdatePresenterImpl_MembersInjector implements MembersInjector<UpdatePresenterImpl> {
  public final Provider<JaldeliaApi> jaldeliaApiProvider;

  public final Provider<SharedPreferences> preferencesProvider;

  public UpdatePresenterImpl_MembersInjector(
      Provider<JaldeliaApi> jaldeliaApiProvider, Provider<SharedPreferences> preferencesProvider) {
    this.jaldeliaApiProvider = jaldeliaApiProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<UpdatePresenterImpl> create(
      Provider<JaldeliaApi> jaldeliaApiProvider, Provider<SharedPreferences> preferencesProvider) {
    return new UpdatePresenterImpl_MembersInjector(jaldeliaApiProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(UpdatePresenterImpl instance) {
    // A null target fails with NullPointerException before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.jaldeliaApi = jaldeliaApiProvider.get();
    instance.preferences = preferencesProvider.get();
  }

  /**
   * Sets only jaldeliaApi and leaves preferences untouched, so a caller needing both fields must
   * call both static methods or use injectMembers.
   */
  public static void injectJaldeliaApi(
      UpdatePresenterImpl instance, Provider<JaldeliaApi> jaldeliaApiProvider) {
    instance.jaldeliaApi = jaldeliaApiProvider.get();
  }

  public static void injectPreferences(
      UpdatePresenterImpl instance, Provider<SharedPreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }
}
