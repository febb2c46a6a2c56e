package org.jaldelia.app;

import android.content.Context;

import e.a.b_2;
import e.a.d_2;

import javax.inject.Provider;

import org.jaldelia.app.scoreboard.CollegeScoreboardPresenter;

/**
 * Factory for the CollegeScoreboardPresenter binding. It keeps no instance, so each get() reads
 * contextProvider and builds a fresh presenter.
 */
public final class PresenterModule_ProvideCollegeScoreboardPresenterFactory
    implements b_2<CollegeScoreboardPresenter> {
  public final PresenterModule module;

  public final Provider<Context> contextProvider;

  public PresenterModule_ProvideCollegeScoreboardPresenterFactory(
      PresenterModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CollegeScoreboardPresenter get() {
    CollegeScoreboardPresenter provided =
        module.provideCollegeScoreboardPresenter(contextProvider.get());
    // Before returning, the result is passed to d_2.a along with the message about non-@Nullable
    // @Provides methods.
    d_2.a(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static b_2<CollegeScoreboardPresenter> create(
      PresenterModule module, Provider<Context> contextProvider) {
    return new PresenterModule_ProvideCollegeScoreboardPresenterFactory(module, contextProvider);
  }

  /**
   * Direct call with a caller-supplied Context. Neither contextProvider nor d_2.a is involved.
   */
  public static CollegeScoreboardPresenter proxyProvideCollegeScoreboardPresenter(
      PresenterModule module, Context context) {
    return module.provideCollegeScoreboardPresenter(context);
  }
}
