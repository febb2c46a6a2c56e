package org.jaldelia.app;

import android.content.Context;

import e.a.b_2;
import e.a.d_2;

import javax.inject.Provider;

import org.jaldelia.app.register.RegisterPresenter;

/**
 * Factory for the RegisterPresenter binding. It holds nothing between calls, so every get()
 * creates a fresh presenter.
 */
public final class PresenterModule_ProvideRegisterPresenterFactory
    implements b_2<RegisterPresenter> {
  public final PresenterModule module;

  public final Provider<Context> contextProvider;

  public PresenterModule_ProvideRegisterPresenterFactory(
      PresenterModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RegisterPresenter get() {
    RegisterPresenter provided = module.provideRegisterPresenter(contextProvider.get());
    // The result is passed to d_2.a with the non-null rule message before it is returned.
    d_2.a(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static b_2<RegisterPresenter> create(
      PresenterModule module, Provider<Context> contextProvider) {
    return new PresenterModule_ProvideRegisterPresenterFactory(module, contextProvider);
  }

  /**
   * Direct module call with a given Context, bypassing contextProvider and d_2.a.
   */
  public static RegisterPresenter proxyProvideRegisterPresenter(
      PresenterModule module, Context context) {
    return module.provideRegisterPresenter(context);
  }
}
