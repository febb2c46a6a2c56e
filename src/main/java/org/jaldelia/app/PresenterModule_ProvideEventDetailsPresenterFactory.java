/*
 * Produces EventDetailsPresenter values for Dagger. get() asks contextProvider for a Context,
 * passes it to PresenterModule.provideEventDetailsPresenter and null-checks the result; the
 * factory stores no presenter, so each call returns another EventDetailsPresenterImpl.
 */
package org.jaldelia.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.jaldelia.app.events.EventDetailsPresenter;

public final class PresenterModule_ProvideEventDetailsPresenterFactory
    implements Factory<EventDetailsPresenter> {
  public final PresenterModule module;

  public final Provider<Context> contextProvider;

  /**
   * Neither argument is checked here; a null module fails only later, as a NullPointerException
   * when get() calls through it.
   */
  public PresenterModule_ProvideEventDetailsPresenterFactory(
      PresenterModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public EventDetailsPresenter get() {
    // The module method ends in a constructor call, so with the current PresenterModule this value
    // cannot be null and the check below never throws.
    EventDetailsPresenter provided =
        module.provideEventDetailsPresenter(contextProvider.get());
    // The result goes through Preconditions.checkNotNull with the non-null rule message before being returned.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<EventDetailsPresenter> create(
      PresenterModule module, Provider<Context> contextProvider) {
    return new PresenterModule_ProvideEventDetailsPresenterFactory(module, contextProvider);
  }

  /**
   * Passes the given Context straight to the module, without contextProvider or the Preconditions.checkNotNull step.
   */
  public static EventDetailsPresenter proxyProvideEventDetailsPresenter(
      PresenterModule module, Context context) {
    return module.provideEventDetailsPresenter(context);
  }
}
