/*
 * Supplies OkHttpClient by first asking loggingInterceptorProvider for an interceptor, then
 * calling the module's okHttpClient with it, and finally rejecting a null result. Because the
 * interceptor is fetched on each get(), a new client may wrap the same or a new interceptor
 * depending on that provider.
 */
package org.jaldelia.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Factory for the OkHttpClient binding. It holds no instance, so each get() calls the module again.
 */
public final class JaldeliaApiModule_OkHttpClientFactory implements Factory<OkHttpClient> {
  public final JaldeliaApiModule module;

  /**
   * Source of the interceptor argument, queried on every get() before the module is called.
   */
  public final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public JaldeliaApiModule_OkHttpClientFactory(JaldeliaApiModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    OkHttpClient provided = module.okHttpClient(loggingInterceptorProvider.get());
    // Throws when the module returns null, because the binding is not marked @Nullable.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<OkHttpClient> create(JaldeliaApiModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new JaldeliaApiModule_OkHttpClientFactory(module, loggingInterceptorProvider);
  }
}
