/*
 * Delivers SchedulePagePresenter through the Factory interface: get() reads a Context from
 * contextProvider, hands it to PresenterModule.provideSchedulePagePresenter and checks the result
 * for null. The factory holds no presenter, so consecutive calls return distinct
 * SchedulePagePresenterImpl objects.
 */
package org.jaldelia.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.jaldelia.app.schedule.SchedulePagePresenter;

public final class PresenterModule_ProvideSchedulePagePresenterFactory
    implements Factory<SchedulePagePresenter> {
  public final PresenterModule module;

  public final Provider<Context> contextProvider;

  public PresenterModule_ProvideSchedulePagePresenterFactory(
      PresenterModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SchedulePagePresenter get() {
    // The Context is fetched on every call rather than stored, so a provider that returns
    // different Contexts leads to presenters built on different Contexts.
    SchedulePagePresenter provided =
        module.provideSchedulePagePresenter(contextProvider.get());
    // The result goes through Preconditions.checkNotNull with the message about non-@Nullable @Provides methods.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Equivalent to the constructor, but the static type is Factory.
   */
  public static Factory<SchedulePagePresenter> create(
      PresenterModule module, Provider<Context> contextProvider) {
    return new PresenterModule_ProvideSchedulePagePresenterFactory(module, contextProvider);
  }

  /**
   * Hands the caller's Context straight to the module, with neither contextProvider nor Preconditions.checkNotNull
   * involved.
   */
  public static SchedulePagePresenter proxyProvideSchedulePagePresenter(
      PresenterModule module, Context context) {
    return module.provideSchedulePagePresenter(context);
  }
}
