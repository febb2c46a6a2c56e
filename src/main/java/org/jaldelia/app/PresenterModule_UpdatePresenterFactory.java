/*
 * Provides UpdatePresenter by passing a Context from contextProvider to
 * PresenterModule.updatePresenter and rejecting null. Each call constructs a fresh
 * UpdatePresenterImpl because neither the factory nor the module keeps one.
 */
package org.jaldelia.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.jaldelia.app.updateProfile.UpdatePresenter;

public final class PresenterModule_UpdatePresenterFactory implements Factory<UpdatePresenter> {
  public final PresenterModule module;

  public final Provider<Context> contextProvider;

  /**
   * Stores the references unchecked; a null shows up only when get() runs.
   */
  public PresenterModule_UpdatePresenterFactory(
      PresenterModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UpdatePresenter get() {
    // Tied by name to PresenterModule.updatePresenter, which lacks the provide prefix; both this
    // call and proxyUpdatePresenter must change if that method is renamed.
    UpdatePresenter provided = module.updatePresenter(contextProvider.get());
    // The result goes through Preconditions.checkNotNull with the non-null rule message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<UpdatePresenter> create(
      PresenterModule module, Provider<Context> contextProvider) {
    return new PresenterModule_UpdatePresenterFactory(module, contextProvider);
  }

  /**
   * Direct module call with the caller's Context, skipping contextProvider and Preconditions.checkNotNull.
   */
  public static UpdatePresenter proxyUpdatePresenter(PresenterModule module, Context context) {
    return module.updatePresenter(context);
  }
}
