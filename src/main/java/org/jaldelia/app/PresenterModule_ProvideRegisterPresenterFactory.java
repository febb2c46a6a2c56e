/*
 * Creates RegisterPresenter objects for Dagger: a Context comes from contextProvider, goes to
 * PresenterModule.provideRegisterPresenter, and the result is null-checked before it is returned.
 */
package org.jaldelia.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.jaldelia.app.register.RegisterPresenter;

public final class PresenterModule_ProvideRegisterPresenterFactory
    implements Factory<RegisterPresenter> {
  public final PresenterModule module;

  public final Provider<Context> contextProvider;

  /**
   * The constructor only stores its arguments and does no work, so building this factory neither
   * touches the Context nor creates a presenter.
   */
  public PresenterModule_ProvideRegisterPresenterFactory(
      PresenterModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RegisterPresenter get() {
    // Each call yields a separate RegisterPresenterImpl, because this class holds no reference to
    // earlier results.
    RegisterPresenter provided = module.provideRegisterPresenter(contextProvider.get());
    // The result is passed to Preconditions.checkNotNull with the non-null rule message before it is returned.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<RegisterPresenter> create(
      PresenterModule module, Provider<Context> contextProvider) {
    return new PresenterModule_ProvideRegisterPresenterFactory(module, contextProvider);
  }

  /**
   * Direct module call with a given Context, bypassing contextProvider and Preconditions.checkNotNull.
   */
  public static RegisterPresenter proxyProvideRegisterPresenter(
      PresenterModule module, Context context) {
    return module.provideRegisterPresenter(context);
  }
}
