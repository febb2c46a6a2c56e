/*
 * Builds EventListPresenter objects on demand: get() pulls a Context from contextProvider,
 * forwards it to PresenterModule.provideEventListPresenter and rejects null before returning.
 */
package org.jaldelia.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.jaldelia.app.events.EventListPresenter;

public final class PresenterModule_ProvideEventListPresenterFactory
    implements Factory<EventListPresenter> {
  /**
   * Public and final, so the constructor fixes both references; PresenterModule has no fields, so
   * sharing one module across factories carries no state.
   */
  public final PresenterModule module;

  public final Provider<Context> contextProvider;

  public PresenterModule_ProvideEventListPresenterFactory(
      PresenterModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public EventListPresenter get() {
    // Nothing here keeps the presenter, so two get() calls give two distinct
    // EventListPresenterImpl objects.
    EventListPresenter provided = module.provideEventListPresenter(contextProvider.get());
    // The presenter passes through Preconditions.checkNotNull with the non-null rule message before it is returned.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Same as the constructor, but typed as Factory.
   */
  public static Factory<EventListPresenter> create(
      PresenterModule module, Provider<Context> contextProvider) {
    return new PresenterModule_ProvideEventListPresenterFactory(module, contextProvider);
  }

  /**
   * Calls the module with the caller's Context directly, skipping contextProvider and Preconditions.checkNotNull.
   */
  public static EventListPresenter proxyProvideEventListPresenter(
      PresenterModule module, Context context) {
    return module.provideEventListPresenter(context);
  }
}
