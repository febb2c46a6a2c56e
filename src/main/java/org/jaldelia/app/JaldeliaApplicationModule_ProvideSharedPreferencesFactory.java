/*
 * Supplies SharedPreferences to Dagger by passing each get() call on to
 * JaldeliaApplicationModule.provideSharedPreferences and rejecting a null result. The factory
 * keeps no instance of its own, so every get() reaches the module again.
 */
package org.jaldelia.app;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JaldeliaApplicationModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  public final JaldeliaApplicationModule module;

  public JaldeliaApplicationModule_ProvideSharedPreferencesFactory(JaldeliaApplicationModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    SharedPreferences provided = module.provideSharedPreferences();
    // The result goes through Preconditions.checkNotNull with a message stating that a non-@Nullable @Provides method
    // must not yield null.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Returns the Factory interface type, so callers cannot see the public module field without a
   * cast.
   */
  public static Factory<SharedPreferences> create(JaldeliaApplicationModule module) {
    return new JaldeliaApplicationModule_ProvideSharedPreferencesFactory(module);
  }
}
