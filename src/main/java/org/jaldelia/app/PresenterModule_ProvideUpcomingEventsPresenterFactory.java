/*
 * Turns a Context from contextProvider into an UpcomingEventsPresenter by calling
 * PresenterModule.provideUpcomingEventsPresenter, then refuses a null result. Every get() call
 * repeats both steps, since this class stores no presenter.
 */
package org.jaldelia.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.jaldelia.app.upcoming.UpcomingEventsPresenter;

public final class PresenterModule_ProvideUpcomingEventsPresenterFactory
    implements Factory<UpcomingEventsPresenter> {
  public final PresenterModule module;

  public final Provider<Context> contextProvider;

  /**
   * No null checks on entry: a null module or contextProvider is accepted and fails only with a
   * NullPointerException inside get().
   */
  public PresenterModule_ProvideUpcomingEventsPresenterFactory(
      PresenterModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UpcomingEventsPresenter get() {
    // The Context lookup runs before the module call, so a provider that throws stops the call
    // before any presenter is constructed.
    UpcomingEventsPresenter provided =
        module.provideUpcomingEventsPresenter(contextProvider.get());
    // The presenter goes through Preconditions.checkNotNull with the non-null rule message before being returned.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<UpcomingEventsPresenter> create(
      PresenterModule module, Provider<Context> contextProvider) {
    return new PresenterModule_ProvideUpcomingEventsPresenterFactory(module, contextProvider);
  }

  /**
   * Passes the caller's Context straight to the module, bypassing contextProvider and the Preconditions.checkNotNull
   * step.
   */
  public static UpcomingEventsPresenter proxyProvideUpcomingEventsPresenter(
      PresenterModule module, Context context) {
    return module.provideUpcomingEventsPresenter(context);
  }
}
