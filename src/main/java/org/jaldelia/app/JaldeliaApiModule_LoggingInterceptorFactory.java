/*
 * Supplies HttpLoggingInterceptor by calling loggingInterceptor() on the held module. It rejects a
 * null result, since the binding is not @Nullable. OkHttpClient's factory reads its interceptor
 * through a provider of this type.
 */
package org.jaldelia.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Factory for the HttpLoggingInterceptor binding. It holds no instance, so each get() calls the module again.
 */
public final class JaldeliaApiModule_LoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  public final JaldeliaApiModule module;

  public JaldeliaApiModule_LoggingInterceptorFactory(JaldeliaApiModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    HttpLoggingInterceptor provided = module.loggingInterceptor();
    // Throws with this message if the module returns null.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<HttpLoggingInterceptor> create(JaldeliaApiModule module) {
    return new JaldeliaApiModule_LoggingInterceptorFactory(module);
  }
}
