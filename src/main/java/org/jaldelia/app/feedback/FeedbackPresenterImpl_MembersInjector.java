/*
 * Dagger members injector for FeedbackPresenterImpl that fills its API client and shared
 * preferences fields from two providers. The static create method and the constructor only keep
 * the providers; values are requested when injection runs.
 */
package org.jaldelia.app.feedback;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.jaldelia.app.api.JaldeliaApi;

public final class FeedbackPresenterImpl_MembersInjector implements MembersInjector<FeedbackPresenterImpl> {
  public final Provider<JaldeliaApi> jaldeliaApiProvider;
  public final Provider<SharedPreferences> preferencesProvider;

  public FeedbackPresenterImpl_MembersInjector(Provider<JaldeliaApi> jaldeliaApiProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.jaldeliaApiProvider = jaldeliaApiProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<FeedbackPresenterImpl> create(
      Provider<JaldeliaApi> jaldeliaApiProvider, Provider<SharedPreferences> preferencesProvider) {
    return new FeedbackPresenterImpl_MembersInjector(jaldeliaApiProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(FeedbackPresenterImpl instance) {
    // Rejects a null target before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets its own provider call, so a failure in the second call leaves jaldeliaApi
    // already set.
    instance.jaldeliaApi = jaldeliaApiProvider.get();
    instance.preferences = preferencesProvider.get();
  }

  /**
   * Static single-field setters, without the null check that injectMembers performs.
   */
  public static void injectJaldeliaApi(FeedbackPresenterImpl instance,
      Provider<JaldeliaApi> jaldeliaApiProvider) {
    instance.jaldeliaApi = jaldeliaApiProvider.get();
  }

  public static void injectPreferences(FeedbackPresenterImpl instance,
      Provider<SharedPreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }
}
