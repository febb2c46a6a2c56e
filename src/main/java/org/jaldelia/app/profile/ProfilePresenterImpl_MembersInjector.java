/*
 * Fills the two injectable fields of a ProfilePresenterImpl from a pair of providers, either both
 * at once through injectMembers or one at a time through the static helpers. create wraps the
 * given providers in a new injector. The presenter's constructor asks the application component to
 * inject it before it stores its context.
 */
package org.jaldelia.app.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.jaldelia.app.api.JaldeliaApi;

public final class ProfilePresenterImpl_MembersInjector
    implements MembersInjector<ProfilePresenterImpl> {
  public final Provider<ProfileModel> profileModelProvider;

  public final Provider<JaldeliaApi> jaldeliaApiProvider;

  public ProfilePresenterImpl_MembersInjector(
      Provider<ProfileModel> profileModelProvider, Provider<JaldeliaApi> jaldeliaApiProvider) {
    this.profileModelProvider = profileModelProvider;
    this.jaldeliaApiProvider = jaldeliaApiProvider;
  }

  public static MembersInjector<ProfilePresenterImpl> create(
      Provider<ProfileModel> profileModelProvider, Provider<JaldeliaApi> jaldeliaApiProvider) {
    return new ProfilePresenterImpl_MembersInjector(profileModelProvider, jaldeliaApiProvider);
  }

  @Override
  public void injectMembers(ProfilePresenterImpl instance) {
    // A null instance fails here, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field takes whatever the provider's get returns at the moment of injection, and the
    // model is set before the API.
    instance.profileModel = profileModelProvider.get();
    instance.jaldeliaApi = jaldeliaApiProvider.get();
  }

  public static void injectProfileModel(
      ProfilePresenterImpl instance, Provider<ProfileModel> profileModelProvider) {
    instance.profileModel = profileModelProvider.get();
  }

  public static void injectJaldeliaApi(
      ProfilePresenterImpl instance, Provider<JaldeliaApi> jaldeliaApiProvider) {
    instance.jaldeliaApi = jaldeliaApiProvider.get();
  }
}
