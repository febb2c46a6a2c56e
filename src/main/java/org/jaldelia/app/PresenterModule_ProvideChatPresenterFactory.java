package org.jaldelia.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.jaldelia.app.chatFeature.ChatPresenter;

/**
 * Factory for the ChatPresenter binding. It holds no instance, so each get() builds a new
 * presenter through the module.
 */
public final class PresenterModule_ProvideChatPresenterFactory implements Factory<ChatPresenter> {
  public final PresenterModule module;

  public final Provider<Context> contextProvider;

  public PresenterModule_ProvideChatPresenterFactory(
      PresenterModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatPresenter get() {
    ChatPresenter provided = module.provideChatPresenter(contextProvider.get());
    // The result passes through Preconditions.checkNotNull together with the non-null rule message before it is
    // returned.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<ChatPresenter> create(
      PresenterModule module, Provider<Context> contextProvider) {
    return new PresenterModule_ProvideChatPresenterFactory(module, contextProvider);
  }

  /**
   * Calls the module directly with the given Context, bypassing contextProvider and the Preconditions.checkNotNull
   * step.
   */
  public static ChatPresenter proxyProvideChatPresenter(PresenterModule module, Context context) {
    return module.provideChatPresenter(context);
  }
}
