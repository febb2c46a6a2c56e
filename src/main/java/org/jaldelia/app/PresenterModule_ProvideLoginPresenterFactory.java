/*
 * Returns LoginPresenter instances from PresenterModule.provideLoginPresenter, using a Context
 * fetched from contextProvider at the moment of each get() call. The module method ends in a
 * constructor call, so with the module as written the null check never trips, and no presenter is
 * kept between calls.
 */
package org.jaldelia.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.jaldelia.app.login.LoginPresenter;

public final class PresenterModule_ProvideLoginPresenterFactory implements Factory<LoginPresenter> {
  public final PresenterModule module;

  public final Provider<Context> contextProvider;

  public PresenterModule_ProvideLoginPresenterFactory(
      PresenterModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginPresenter get() {
    LoginPresenter provided = module.provideLoginPresenter(contextProvider.get());
    // The result goes through Preconditions.checkNotNull with the non-null rule message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Wraps the constructor; either argument may be null here, and any failure is deferred to get().
   */
  public static Factory<LoginPresenter> create(
      PresenterModule module, Provider<Context> contextProvider) {
    return new PresenterModule_ProvideLoginPresenterFactory(module, contextProvider);
  }

  /**
   * Passes the given Context straight to the module, skipping contextProvider and Preconditions.checkNotNull.
   */
  public static LoginPresenter proxyProvideLoginPresenter(
      PresenterModule module, Context context) {
    return module.provideLoginPresenter(context);
  }
}
