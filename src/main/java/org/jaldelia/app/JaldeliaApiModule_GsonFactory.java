/*
 * Supplies Gson by calling gson() on the held module and returns the result only if it is
 * non-null. create gives the same object as the constructor, typed as Factory.
 */
package org.jaldelia.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;

/**
 * Factory for the Gson binding. It holds no instance, so each get() calls the module again.
 */
public final class JaldeliaApiModule_GsonFactory implements Factory<Gson> {
  public final JaldeliaApiModule module;

  public JaldeliaApiModule_GsonFactory(JaldeliaApiModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    Gson provided = module.gson();
    // Throws with this message when the module returns null, because the binding is not marked
    // @Nullable.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<Gson> create(JaldeliaApiModule module) {
    return new JaldeliaApiModule_GsonFactory(module);
  }
}
