/*
 * Supplies FeedbackPresenter through Dagger's Factory interface by chaining contextProvider.get(),
 * PresenterModule.provideFeedbackPresenter and a null check. The factory itself never caches, so
 * every get() call constructs a fresh FeedbackPresenterImpl.
 */
package org.jaldelia.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.jaldelia.app.feedback.FeedbackPresenter;

public final class PresenterModule_ProvideFeedbackPresenterFactory
    implements Factory<FeedbackPresenter> {
  public final PresenterModule module;

  public final Provider<Context> contextProvider;

  /**
   * Stores both references as given; a null contextProvider shows up as a NullPointerException on
   * the first get(), not here.
   */
  public PresenterModule_ProvideFeedbackPresenterFactory(
      PresenterModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FeedbackPresenter get() {
    FeedbackPresenter provided = module.provideFeedbackPresenter(contextProvider.get());
    // The result passes through Preconditions.checkNotNull with the non-null rule message before it is returned.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static counterpart to the constructor that returns the Factory interface, hiding the public
   * fields behind the declared type.
   */
  public static Factory<FeedbackPresenter> create(
      PresenterModule module, Provider<Context> contextProvider) {
    return new PresenterModule_ProvideFeedbackPresenterFactory(module, contextProvider);
  }

  /**
   * Direct module call with a caller-supplied Context, bypassing contextProvider and Preconditions.checkNotNull.
   */
  public static FeedbackPresenter proxyProvideFeedbackPresenter(
      PresenterModule module, Context context) {
    return module.provideFeedbackPresenter(context);
  }
}
