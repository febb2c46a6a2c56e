/*
 * Supplies the Context binding by calling provideContext() on the held module, which returns the
 * application object, and rejects a null result. create only wraps the constructor and returns the
 * Factory type.
 */
package org.jaldelia.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;


/**
 * Factory for the Context binding. It holds no instance, so each get() calls the module again.
 */
public final class JaldeliaApplicationModule_ProvideContextFactory implements Factory<Context> {
  public final JaldeliaApplicationModule module;

  public JaldeliaApplicationModule_ProvideContextFactory(JaldeliaApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    Context provided = module.provideContext();
    // Throws with this message if the module returns null, because the binding is not @Nullable.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<Context> create(JaldeliaApplicationModule module) {
    return new JaldeliaApplicationModule_ProvideContextFactory(module);
  }
}
