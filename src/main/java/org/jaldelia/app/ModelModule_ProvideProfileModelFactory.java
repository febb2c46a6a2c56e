/*
 * Supplies ProfileModel by fetching a Context from contextProvider and passing it to the module's
 * provideProfileModel, then rejecting a null result. The module calls the ProfileModel constructor
 * each time, so every get() yields a new model.
 */
package org.jaldelia.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.jaldelia.app.profile.ProfileModel;

/**
 * Factory for the ProfileModel binding. It holds no instance, so each get() calls the module again.
 */
public final class ModelModule_ProvideProfileModelFactory implements Factory<ProfileModel> {
  public final ModelModule module;

  /**
   * Source of the Context argument, queried once per get() before the module runs.
   */
  public final Provider<Context> contextProvider;

  public ModelModule_ProvideProfileModelFactory(ModelModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfileModel get() {
    ProfileModel provided = module.provideProfileModel(contextProvider.get());
    // Throws with this message when the module returns null, because the binding is not @Nullable.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<ProfileModel> create(ModelModule module, Provider<Context> contextProvider) {
    return new ModelModule_ProvideProfileModelFactory(module, contextProvider);
  }
}
