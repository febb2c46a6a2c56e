package org.jaldelia.app;

import android.content.Context;

import e.a.b_2;
import e.a.d_2;

import javax.inject.Provider;

import org.jaldelia.app.upcoming.UpcomingEventsPresenter;

/**
 * Factory for the UpcomingEventsPresenter binding. It holds no instance, so every get() asks
 * contextProvider and the module again.
 */
public final class PresenterModule_ProvideUpcomingEventsPresenterFactory
    implements b_2<UpcomingEventsPresenter> {
  public final PresenterModule module;

  public final Provider<Context> contextProvider;

  public PresenterModule_ProvideUpcomingEventsPresenterFactory(
      PresenterModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UpcomingEventsPresenter get() {
    UpcomingEventsPresenter provided =
        module.provideUpcomingEventsPresenter(contextProvider.get());
    // The presenter goes through d_2.a with the non-null rule message before being returned.
    d_2.a(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static b_2<UpcomingEventsPresenter> create(
      PresenterModule module, Provider<Context> contextProvider) {
    return new PresenterModule_ProvideUpcomingEventsPresenterFactory(module, contextProvider);
  }

  /**
   * Passes the caller's Context straight to the module, bypassing contextProvider and the d_2.a
   * step.
   */
  public static UpcomingEventsPresenter proxyProvideUpcomingEventsPresenter(
      PresenterModule module, Context context) {
    return module.provideUpcomingEventsPresenter(context);
  }
}
