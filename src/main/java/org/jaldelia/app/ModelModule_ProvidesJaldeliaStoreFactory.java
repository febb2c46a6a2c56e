/*
 * Dagger factory that builds a JaldeliaStore by passing the Context from its provider to the
 * module's providesJaldeliaStore and refusing a null result.
 */
package org.jaldelia.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.jaldelia.app.database.JaldeliaStore;

/**
 * Factory for the JaldeliaStore binding. It holds no instance, so each get() calls the module again.
 */
public final class ModelModule_ProvidesJaldeliaStoreFactory implements Factory<JaldeliaStore> {
  public final ModelModule module;

  public final Provider<Context> contextProvider;

  public ModelModule_ProvidesJaldeliaStoreFactory(ModelModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public JaldeliaStore get() {
    JaldeliaStore provided = module.providesJaldeliaStore(contextProvider.get());
    // A null from the module throws a NullPointerException here, so it never reaches an injected
    // field.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static counterpart to the constructor; it returns the factory typed as Factory.
   */
  public static Factory<JaldeliaStore> create(ModelModule module, Provider<Context> contextProvider) {
    return new ModelModule_ProvidesJaldeliaStoreFactory(module, contextProvider);
  }
}
