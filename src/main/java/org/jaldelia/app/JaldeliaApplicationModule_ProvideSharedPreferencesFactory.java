package org.jaldelia.app;

import android.content.SharedPreferences;

import e.a.b_2;
import e.a.d_2;

/**
 * Each get() calls the module again, so this factory keeps no SharedPreferences instance of its
 * own.
 */
public final class JaldeliaApplicationModule_ProvideSharedPreferencesFactory implements b_2<SharedPreferences> {
  public final JaldeliaApplicationModule module;

  public JaldeliaApplicationModule_ProvideSharedPreferencesFactory(JaldeliaApplicationModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    SharedPreferences provided = module.provideSharedPreferences();
    // The result goes through d_2.a with a message stating that a non-@Nullable @Provides method
    // must not yield null.
    d_2.a(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static b_2<SharedPreferences> create(JaldeliaApplicationModule module) {
    return new JaldeliaApplicationModule_ProvideSharedPreferencesFactory(module);
  }
}
