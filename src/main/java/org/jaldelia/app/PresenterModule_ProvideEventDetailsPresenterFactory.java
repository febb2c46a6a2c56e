package org.jaldelia.app;

import android.content.Context;

import e.a.b_2;
import e.a.d_2;

import javax.inject.Provider;

import org.jaldelia.app.events.EventDetailsPresenter;

/**
 * Factory for the EventDetailsPresenter binding. It holds nothing between calls, so every get()
 * fetches a Context and builds anew.
 */
public final class PresenterModule_ProvideEventDetailsPresenterFactory
    implements b_2<EventDetailsPresenter> {
  public final PresenterModule module;

  public final Provider<Context> contextProvider;

  public PresenterModule_ProvideEventDetailsPresenterFactory(
      PresenterModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public EventDetailsPresenter get() {
    EventDetailsPresenter provided =
        module.provideEventDetailsPresenter(contextProvider.get());
    // The result goes through d_2.a with the non-null rule message before being returned.
    d_2.a(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static b_2<EventDetailsPresenter> create(
      PresenterModule module, Provider<Context> contextProvider) {
    return new PresenterModule_ProvideEventDetailsPresenterFactory(module, contextProvider);
  }

  /**
   * Passes the given Context straight to the module, without contextProvider or the d_2.a step.
   */
  public static EventDetailsPresenter proxyProvideEventDetailsPresenter(
      PresenterModule module, Context context) {
    return module.provideEventDetailsPresenter(context);
  }
}
