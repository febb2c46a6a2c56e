/*
 * Dagger members injector for LoginPresenterImpl. It holds one provider per dependency, and
 * injectMembers calls each provider once and assigns the result to the matching field.
 */
package org.jaldelia.app.login;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.jaldelia.app.api.JaldeliaApi;
import org.jaldelia.app.database.JaldeliaStore;

/**
 * Fills LoginPresenterImpl's store, login model, API and preferences from the providers.
 */
public final class LoginPresenterImpl_MembersInjector implements MembersInjector<LoginPresenterImpl> {
  public final Provider<JaldeliaStore> jaldeliaStoreProvider;

  public final Provider<LoginModel> loginModelProvider;

  public final Provider<JaldeliaApi> jaldeliaApiProvider;

  public final Provider<SharedPreferences> preferencesProvider;

  public LoginPresenterImpl_MembersInjector(
      Provider<JaldeliaStore> jaldeliaStoreProvider,
      Provider<LoginModel> loginModelProvider,
      Provider<JaldeliaApi> jaldeliaApiProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.jaldeliaStoreProvider = jaldeliaStoreProvider;
    this.loginModelProvider = loginModelProvider;
    this.jaldeliaApiProvider = jaldeliaApiProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Static counterpart to the constructor; it returns the injector typed as MembersInjector.
   */
  public static MembersInjector<LoginPresenterImpl> create(
      Provider<JaldeliaStore> jaldeliaStoreProvider,
      Provider<LoginModel> loginModelProvider,
      Provider<JaldeliaApi> jaldeliaApiProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new LoginPresenterImpl_MembersInjector(
        jaldeliaStoreProvider, loginModelProvider, jaldeliaApiProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(LoginPresenterImpl instance) {
    // Checked before any provider runs, so a null target throws without touching the providers.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() may build a new object or return a shared one, depending on how that provider is
    // bound.
    instance.jaldeliaStore = jaldeliaStoreProvider.get();
    instance.loginModel = loginModelProvider.get();
    instance.jaldeliaApi = jaldeliaApiProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}
