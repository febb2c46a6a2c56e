package org.jaldelia.app;

import android.content.Context;

import e.a.b_2;
import e.a.d_2;

import javax.inject.Provider;

import org.jaldelia.app.events.EventListPresenter;

/**
 * Factory for the EventListPresenter binding. It caches no instance, so each get() asks
 * contextProvider and the module again.
 */
public final class PresenterModule_ProvideEventListPresenterFactory
    implements b_2<EventListPresenter> {
  public final PresenterModule module;

  public final Provider<Context> contextProvider;

  public PresenterModule_ProvideEventListPresenterFactory(
      PresenterModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public EventListPresenter get() {
    EventListPresenter provided = module.provideEventListPresenter(contextProvider.get());
    // The presenter passes through d_2.a with the non-null rule message before it is returned.
    d_2.a(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static b_2<EventListPresenter> create(
      PresenterModule module, Provider<Context> contextProvider) {
    return new PresenterModule_ProvideEventListPresenterFactory(module, contextProvider);
  }

  /**
   * Calls the module with the caller's Context directly, skipping contextProvider and d_2.a.
   */
  public static EventListPresenter proxyProvideEventListPresenter(
      PresenterModule module, Context context) {
    return module.provideEventListPresenter(context);
  }
}
