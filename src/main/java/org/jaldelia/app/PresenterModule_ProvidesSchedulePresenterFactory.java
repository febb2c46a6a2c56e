/*
 * Feeds SchedulePresenter to Dagger: get() obtains a Context from contextProvider, calls
 * PresenterModule.providesSchedulePresenter and null-checks the result, keeping nothing between
 * calls, so each call returns a new SchedulePresenterImpl.
 */
package org.jaldelia.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.jaldelia.app.schedule.SchedulePresenter;

public final class PresenterModule_ProvidesSchedulePresenterFactory
    implements Factory<SchedulePresenter> {
  public final PresenterModule module;

  public final Provider<Context> contextProvider;

  public PresenterModule_ProvidesSchedulePresenterFactory(
      PresenterModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SchedulePresenter get() {
    // The module method is spelled providesSchedulePresenter, unlike its neighbours' provideX
    // names; renaming it in PresenterModule breaks this line and the proxy below.
    SchedulePresenter provided = module.providesSchedulePresenter(contextProvider.get());
    // The result passes through Preconditions.checkNotNull with the non-null rule message before it is returned.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Returns the new factory as the Factory interface; its arguments are stored unchecked.
   */
  public static Factory<SchedulePresenter> create(
      PresenterModule module, Provider<Context> contextProvider) {
    return new PresenterModule_ProvidesSchedulePresenterFactory(module, contextProvider);
  }

  /**
   * Calls the module directly with a given Context, without contextProvider or Preconditions.checkNotNull.
   */
  public static SchedulePresenter proxyProvidesSchedulePresenter(
      PresenterModule module, Context context) {
    return module.providesSchedulePresenter(context);
  }
}
