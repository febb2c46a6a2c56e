/*
 * Dagger member injector for ProfileModel, built through create from two providers. injectMembers
 * writes preferences, then jaldeliaStore; the static helpers each write one field.
 */
package org.jaldelia.app.profile;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.jaldelia.app.database.JaldeliaStore;

/**
 * Sets the preferences and jaldeliaStore fields of ProfileModel. Each injection calls get() on
 * both providers again.
 */
public final class ProfileModel_MembersInjector implements MembersInjector<ProfileModel> {
  /**
   * Supplies the SharedPreferences that getUserName and getQrBitmap read.
   */
  public final Provider<SharedPreferences> preferencesProvider;

  /**
   * Supplies the store that getEventDetails queries.
   */
  public final Provider<JaldeliaStore> jaldeliaStoreProvider;

  public ProfileModel_MembersInjector(
      Provider<SharedPreferences> preferencesProvider,
      Provider<JaldeliaStore> jaldeliaStoreProvider) {
    this.preferencesProvider = preferencesProvider;
    this.jaldeliaStoreProvider = jaldeliaStoreProvider;
  }

  public static MembersInjector<ProfileModel> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<JaldeliaStore> jaldeliaStoreProvider) {
    return new ProfileModel_MembersInjector(preferencesProvider, jaldeliaStoreProvider);
  }

  @Override
  public void injectMembers(ProfileModel instance) {
    // Rejects a null target with a message before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    instance.jaldeliaStore = jaldeliaStoreProvider.get();
  }

  /**
   * Neither static helper checks for null; a null instance throws on the field write.
   */
  public static void injectPreferences(
      ProfileModel instance, Provider<SharedPreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }

  public static void injectJaldeliaStore(
      ProfileModel instance, Provider<JaldeliaStore> jaldeliaStoreProvider) {
    instance.jaldeliaStore = jaldeliaStoreProvider.get();
  }
}
