package org.jaldelia.app;

import android.content.Context;

import e.a.b_2;
import e.a.d_2;

import javax.inject.Provider;

import org.jaldelia.app.login.LoginPresenter;

/**
 * Factory for the LoginPresenter binding. It caches nothing, so every get() fetches a Context and
 * builds a new presenter.
 */
public final class PresenterModule_ProvideLoginPresenterFactory implements b_2<LoginPresenter> {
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
    // The result goes through d_2.a with the non-null rule message.
    d_2.a(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static b_2<LoginPresenter> create(
      PresenterModule module, Provider<Context> contextProvider) {
    return new PresenterModule_ProvideLoginPresenterFactory(module, contextProvider);
  }

  /**
   * Passes the given Context straight to the module, skipping contextProvider and d_2.a.
   */
  public static LoginPresenter proxyProvideLoginPresenter(
      PresenterModule module, Context context) {
    return module.provideLoginPresenter(context);
  }
}
