package org.jaldelia.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.jaldelia.app.events.ClusterListPresenter;

/**
 * Factory for the ClusterListPresenter binding. It caches nothing, so every get() asks
 * contextProvider and the module again.
 */
public final class PresenterModule_ProvideClusterListPresenterFactory
    implements Factory<ClusterListPresenter> {
  public final PresenterModule module;

  public final Provider<Context> contextProvider;

  public PresenterModule_ProvideClusterListPresenterFactory(
      PresenterModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ClusterListPresenter get() {
    ClusterListPresenter provided = module.provideClusterListPresenter(contextProvider.get());
    // The presenter goes through Preconditions.checkNotNull with the non-null rule message before being handed out.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<ClusterListPresenter> create(
      PresenterModule module, Provider<Context> contextProvider) {
    return new PresenterModule_ProvideClusterListPresenterFactory(module, contextProvider);
  }

  /**
   * Skips contextProvider and the Preconditions.checkNotNull step and passes the caller's Context straight to the
   * module.
   */
  public static ClusterListPresenter proxyProvideClusterListPresenter(
      PresenterModule module, Context context) {
    return module.provideClusterListPresenter(context);
  }
}
