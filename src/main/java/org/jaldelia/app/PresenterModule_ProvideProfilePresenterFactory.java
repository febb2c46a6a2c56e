package org.jaldelia.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.jaldelia.app.profile.ProfilePresenter;

/**
 * Factory for the ProfilePresenter binding. It keeps no instance, so each get() asks
 * contextProvider and the module anew.
 */
public final class PresenterModule_ProvideProfilePresenterFactory
    implements Factory<ProfilePresenter> {
  public final PresenterModule module;

  public final Provider<Context> contextProvider;

  public PresenterModule_ProvideProfilePresenterFactory(
      PresenterModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfilePresenter get() {
    ProfilePresenter provided = module.provideProfilePresenter(contextProvider.get());
    // The presenter goes through Preconditions.checkNotNull with the non-null rule message before being returned.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<ProfilePresenter> create(
      PresenterModule module, Provider<Context> contextProvider) {
    return new PresenterModule_ProvideProfilePresenterFactory(module, contextProvider);
  }

  /**
   * Calls the module directly with the caller's Context. No contextProvider lookup or Preconditions.checkNotNull step
   * takes place.
   */
  public static ProfilePresenter proxyProvideProfilePresenter(
      PresenterModule module, Context context) {
    return module.provideProfilePresenter(context);
  }
}
