/*
 * Supplies SplashPresenter by calling PresenterModule.provideSplashPresenter with a Context taken
 * from contextProvider and null-checking the result. SplashPresenter needs no import because it is
 * in this same package, and nothing is cached, so each get() builds another SplashPresenterImpl.
 */
package org.jaldelia.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideSplashPresenterFactory implements Factory<SplashPresenter> {
  public final PresenterModule module;

  public final Provider<Context> contextProvider;

  public PresenterModule_ProvideSplashPresenterFactory(
      PresenterModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SplashPresenter get() {
    // With PresenterModule as shown this is always a new object, so the check below cannot throw
    // unless the module method changes.
    SplashPresenter provided = module.provideSplashPresenter(contextProvider.get());
    // The result passes through Preconditions.checkNotNull with the non-null rule message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<SplashPresenter> create(
      PresenterModule module, Provider<Context> contextProvider) {
    return new PresenterModule_ProvideSplashPresenterFactory(module, contextProvider);
  }

  /**
   * Direct call with a given Context, skipping contextProvider and Preconditions.checkNotNull.
   */
  public static SplashPresenter proxyProvideSplashPresenter(
      PresenterModule module, Context context) {
    return module.provideSplashPresenter(context);
  }
}
