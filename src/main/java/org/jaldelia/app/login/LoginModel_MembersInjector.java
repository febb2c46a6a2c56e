/*
 * Dagger members injector that sets LoginModel.preferences from a Provider<SharedPreferences>.
 * injectMembers throws NullPointerException for a null instance. The static injectPreferences
 * makes the same assignment without that check, and create simply wraps the constructor.
 */
package org.jaldelia.app.login;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginModel_MembersInjector implements MembersInjector<LoginModel> {
  public final Provider<SharedPreferences> preferencesProvider;

  public LoginModel_MembersInjector(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<LoginModel> create(Provider<SharedPreferences> preferencesProvider) {
    return new LoginModel_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(LoginModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
  }

  public static void injectPreferences(
      LoginModel instance, Provider<SharedPreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }
}
