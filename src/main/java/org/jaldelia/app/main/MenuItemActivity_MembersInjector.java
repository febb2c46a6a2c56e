/*
 * Dagger members injector for MenuItemActivity: it fills the activity's public presenter and
 * preferences fields from one Provider each, either both at once through injectMembers or one at a
 * time through the static helpers.
 */
package org.jaldelia.app.main;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.jaldelia.app.upcoming.UpcomingEventsPresenter;

public final class MenuItemActivity_MembersInjector implements MembersInjector<MenuItemActivity> {
  /**
   * Each provider is asked once per injection; whether get returns a shared or new instance
   * depends on how the binding is scoped in the component.
   */
  public final Provider<UpcomingEventsPresenter> presenterProvider;
  public final Provider<SharedPreferences> preferencesProvider;

  public MenuItemActivity_MembersInjector(
      Provider<UpcomingEventsPresenter> presenterProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.presenterProvider = presenterProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<MenuItemActivity> create(
      Provider<UpcomingEventsPresenter> presenterProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new MenuItemActivity_MembersInjector(presenterProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(MenuItemActivity instance) {
    // Fails fast on null so no field access is attempted on a null reference.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.preferences = preferencesProvider.get();
  }

  /**
   * Static helpers set a single field and, unlike injectMembers, do no null check on the instance.
   */
  public static void injectPresenter(MenuItemActivity instance,
      Provider<UpcomingEventsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectPreferences(MenuItemActivity instance,
      Provider<SharedPreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }
}
