/*
 * Hands CollegeScoreboardPresenter instances to Dagger: get() takes a Context from
 * contextProvider, passes it to PresenterModule.provideCollegeScoreboardPresenter and rejects
 * null. Nothing is cached here, so each get() yields the fresh CollegeScoreboardPresenterImpl that
 * the module builds on that call.
 */
package org.jaldelia.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.jaldelia.app.scoreboard.CollegeScoreboardPresenter;

public final class PresenterModule_ProvideCollegeScoreboardPresenterFactory
    implements Factory<CollegeScoreboardPresenter> {
  /**
   * Both fields are set once by the constructor, and PresenterModule has no fields, so one module
   * can be shared between factories without sharing state.
   */
  public final PresenterModule module;

  public final Provider<Context> contextProvider;

  public PresenterModule_ProvideCollegeScoreboardPresenterFactory(
      PresenterModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CollegeScoreboardPresenter get() {
    // contextProvider is asked on every call rather than once in the constructor, so each
    // presenter gets whatever Context the provider returns at that moment.
    CollegeScoreboardPresenter provided =
        module.provideCollegeScoreboardPresenter(contextProvider.get());
    // Before returning, the result is passed to Preconditions.checkNotNull along with the message about non-@Nullable
    // @Provides methods.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<CollegeScoreboardPresenter> create(
      PresenterModule module, Provider<Context> contextProvider) {
    return new PresenterModule_ProvideCollegeScoreboardPresenterFactory(module, contextProvider);
  }

  /**
   * Direct call with a caller-supplied Context. Neither contextProvider nor Preconditions.checkNotNull is involved.
   */
  public static CollegeScoreboardPresenter proxyProvideCollegeScoreboardPresenter(
      PresenterModule module, Context context) {
    return module.provideCollegeScoreboardPresenter(context);
  }
}
