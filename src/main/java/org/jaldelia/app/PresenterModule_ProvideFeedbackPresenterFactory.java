package org.jaldelia.app;

import android.content.Context;

import e.a.b_2;
import e.a.d_2;

import javax.inject.Provider;

import org.jaldelia.app.feedback.FeedbackPresenter;

/**
 * Factory for the FeedbackPresenter binding. It holds no instance, so each get() builds through
 * the module again.
 */
public final class PresenterModule_ProvideFeedbackPresenterFactory
    implements b_2<FeedbackPresenter> {
  public final PresenterModule module;

  public final Provider<Context> contextProvider;

  public PresenterModule_ProvideFeedbackPresenterFactory(
      PresenterModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FeedbackPresenter get() {
    FeedbackPresenter provided = module.provideFeedbackPresenter(contextProvider.get());
    // The result passes through d_2.a with the non-null rule message before it is returned.
    d_2.a(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static b_2<FeedbackPresenter> create(
      PresenterModule module, Provider<Context> contextProvider) {
    return new PresenterModule_ProvideFeedbackPresenterFactory(module, contextProvider);
  }

  /**
   * Direct module call with a caller-supplied Context, bypassing contextProvider and d_2.a.
   */
  public static FeedbackPresenter proxyProvideFeedbackPresenter(
      PresenterModule module, Context context) {
    return module.provideFeedbackPresenter(context);
  }
}
