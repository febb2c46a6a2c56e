/*
 * Supplies Retrofit by fetching an OkHttpClient and a Gson from their providers, in that order,
 * and passing both to the module's retrofit method. The result must be non-null. Each get()
 * queries both providers, so reuse of the client and Gson is decided by those providers.
 */
package org.jaldelia.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.google.gson.Gson;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Factory for the Retrofit binding. It holds no instance, so each get() calls the module again.
 */
public final class JaldeliaApiModule_RetrofitFactory implements Factory<Retrofit> {
  public final JaldeliaApiModule module;

  /**
   * Supplies the client that Retrofit sends requests through.
   */
  public final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Supplies the Gson that Retrofit's converter uses.
   */
  public final Provider<Gson> gsonProvider;

  public JaldeliaApiModule_RetrofitFactory(JaldeliaApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    Retrofit provided = module.retrofit(okHttpClientProvider.get(), gsonProvider.get());
    // Throws with this message if the module returns null.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<Retrofit> create(JaldeliaApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new JaldeliaApiModule_RetrofitFactory(module, okHttpClientProvider, gsonProvider);
  }
}
