/*
 * Supplies JaldeliaApi by taking a Retrofit from retrofitProvider and passing it to the module's
 * jaldeliaApi method, then rejecting a null result. The Retrofit is requested on every get(), so
 * whether it is reused depends on that provider.
 */
package org.jaldelia.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.jaldelia.app.api.JaldeliaApi;
import retrofit2.Retrofit;

/**
 * Factory for the JaldeliaApi binding. It holds no instance, so each get() calls the module again.
 */
public final class JaldeliaApiModule_JaldeliaApiFactory implements Factory<JaldeliaApi> {
  public final JaldeliaApiModule module;

  /**
   * Source of the Retrofit argument, queried once per get().
   */
  public final Provider<Retrofit> retrofitProvider;

  public JaldeliaApiModule_JaldeliaApiFactory(JaldeliaApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public JaldeliaApi get() {
    JaldeliaApi provided = module.jaldeliaApi(retrofitProvider.get());
    // Throws when the module returns null, because the binding is not marked @Nullable.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<JaldeliaApi> create(JaldeliaApiModule module, Provider<Retrofit> retrofitProvider) {
    return new JaldeliaApiModule_JaldeliaApiFactory(module, retrofitProvider);
  }
}
