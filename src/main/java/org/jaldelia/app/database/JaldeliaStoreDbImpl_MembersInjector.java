/*
 * Dagger-generated injector that sets JaldeliaStoreDbImpl's context field from a provider, either
 * through injectMembers or through the static injectContext.
 */
package org.jaldelia.app.database;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that assigns the public context field. JaldeliaStoreDbImpl asks for it only after
 * the SQLiteOpenHelper constructor has run.
 */
public final class JaldeliaStoreDbImpl_MembersInjector
    implements MembersInjector<JaldeliaStoreDbImpl> {

  /**
   * Held and asked again on each injection instead of being resolved once at construction.
   */
  public final Provider<Context> contextProvider;

  public JaldeliaStoreDbImpl_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<JaldeliaStoreDbImpl> create(Provider<Context> contextProvider) {
    return new JaldeliaStoreDbImpl_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(JaldeliaStoreDbImpl instance) {
    // A null target fails with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }

  /**
   * Static variant with no null check; it assigns whatever the given provider returns.
   */
  public static void injectContext(JaldeliaStoreDbImpl instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
