/*
 * Supplies LoginModel by fetching a Context from contextProvider and passing it to the module's
 * provideLoginModel, then rejecting a null result. The module calls the LoginModel constructor on
 * every invocation, so a fresh model comes back from each get().
 */
package org.jaldelia.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.jaldelia.app.login.LoginModel;

/**
 * Factory for the LoginModel binding. It holds no instance, so each get() calls the module again.
 */
public final class ModelModule_ProvideLoginModelFactory implements Factory<LoginModel> {
  public final ModelModule module;

  /**
   * Source of the Context argument, queried once per get().
   */
  public final Provider<Context> contextProvider;

  public ModelModule_ProvideLoginModelFactory(ModelModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginModel get() {
    LoginModel provided = module.provideLoginModel(contextProvider.get());
    // Throws with this message if the module returns null.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<LoginModel> create(ModelModule module, Provider<Context> contextProvider) {
    return new ModelModule_ProvideLoginModelFactory(module, contextProvider);
  }
}
