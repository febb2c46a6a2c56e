/*
 * Dagger-generated injector that fills ChatPresenterImpl's jaldeliaApi and preferences from two
 * providers. injectMembers sets both fields, and each static helper sets one.
 */
package org.jaldelia.app.chatFeature;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.jaldelia.app.api.JaldeliaApi;

/**
 * Dagger members injector. It writes jaldeliaApi and preferences straight into the fields, so those
 * fields must stay non-private and non-final.
 */
public final class ChatPresenterImpl_MembersInjector
    implements MembersInjector<ChatPresenterImpl> {

  /**
   * The providers are held and asked again on every injection, never resolved once at
   * construction.
   */
  public final Provider<JaldeliaApi> jaldeliaApiProvider;

  public final Provider<SharedPreferences> preferencesProvider;

  public ChatPresenterImpl_MembersInjector(
      Provider<JaldeliaApi> jaldeliaApiProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.jaldeliaApiProvider = jaldeliaApiProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ChatPresenterImpl> create(
      Provider<JaldeliaApi> jaldeliaApiProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new ChatPresenterImpl_MembersInjector(jaldeliaApiProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(ChatPresenterImpl instance) {
    // A null target fails with NullPointerException before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked anew, so whether two presenters share an instance depends on that
    // provider's scope.
    instance.jaldeliaApi = jaldeliaApiProvider.get();
    instance.preferences = preferencesProvider.get();
  }

  /**
   * Sets only jaldeliaApi and does not check instance for null.
   */
  public static void injectJaldeliaApi(
      ChatPresenterImpl instance, Provider<JaldeliaApi> jaldeliaApiProvider) {
    instance.jaldeliaApi = jaldeliaApiProvider.get();
  }

  public static void injectPreferences(
      ChatPresenterImpl instance, Provider<SharedPreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }
}
