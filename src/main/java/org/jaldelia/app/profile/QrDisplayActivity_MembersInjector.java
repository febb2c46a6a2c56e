/*
 * Sets the profileModel field of a QrDisplayActivity from a provider. The activity asks the
 * application component to inject it in onCreate, before it reads the QR bitmap.
 */
package org.jaldelia.app.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QrDisplayActivity_MembersInjector implements MembersInjector<QrDisplayActivity> {
  public final Provider<ProfileModel> profileModelProvider;

  public QrDisplayActivity_MembersInjector(Provider<ProfileModel> profileModelProvider) {
    this.profileModelProvider = profileModelProvider;
  }

  public static MembersInjector<QrDisplayActivity> create(
      Provider<ProfileModel> profileModelProvider) {
    return new QrDisplayActivity_MembersInjector(profileModelProvider);
  }

  @Override
  public void injectMembers(QrDisplayActivity instance) {
    // A null activity is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.profileModel = profileModelProvider.get();
  }

  /**
   * Makes the same assignment as injectMembers, but takes the provider as an argument and skips
   * the null check.
   */
  public static void injectProfileModel(
      QrDisplayActivity instance, Provider<ProfileModel> profileModelProvider) {
    instance.profileModel = profileModelProvider.get();
  }
}
