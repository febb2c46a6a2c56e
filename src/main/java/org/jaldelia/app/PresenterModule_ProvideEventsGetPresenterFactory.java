package org.jaldelia.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.jaldelia.app.events.EventsGetPresenter;

/**
 * Factory for the EventsGetPresenter binding. It keeps nothing between calls, so every get()
 * creates a new presenter.
 */
public final class PresenterModule_ProvideEventsGetPresenterFactory
    implements Factory<EventsGetPresenter> {
  public final PresenterModule module;

  public final Provider<Context> contextProvider;

  public PresenterModule_ProvideEventsGetPresenterFactory(
      PresenterModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public EventsGetPresenter get() {
    EventsGetPresenter provided = module.provideEventsGetPresenter(contextProvider.get());
    // The result goes to Preconditions.checkNotNull with the message about non-@Nullable @Provides methods before being
    // returned.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<EventsGetPresenter> create(
      PresenterModule module, Provider<Context> contextProvider) {
    return new PresenterModule_ProvideEventsGetPresenterFactory(module, contextProvider);
  }

  /**
   * Hands the given Context straight to the module, with no contextProvider lookup and no Preconditions.checkNotNull
   * step.
   */
  public static EventsGetPresenter proxyProvideEventsGetPresenter(
      PresenterModule module, Context context) {
    return module.provideEventsGetPresenter(context);
  }
}
