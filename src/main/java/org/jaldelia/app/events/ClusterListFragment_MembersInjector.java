/*
 * Fills the fragment's clusterListPresenter field from a Provider, taking one presenter from it
 * per injection. The fragment gets whatever the provider returns at that moment. injectMembers
 * rejects a null fragment with a NullPointerException. injectClusterListPresenter makes the same
 * assignment for a given fragment and provider.
 */
package org.jaldelia.app.events;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClusterListFragment_MembersInjector
    implements MembersInjector<ClusterListFragment> {
  public final Provider<ClusterListPresenter> clusterListPresenterProvider;

  public ClusterListFragment_MembersInjector(
      Provider<ClusterListPresenter> clusterListPresenterProvider) {
    this.clusterListPresenterProvider = clusterListPresenterProvider;
  }

  public static MembersInjector<ClusterListFragment> create(
      Provider<ClusterListPresenter> clusterListPresenterProvider) {
    return new ClusterListFragment_MembersInjector(clusterListPresenterProvider);
  }

  @Override
  public void injectMembers(ClusterListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Replaces any presenter set by an earlier injection.
    instance.clusterListPresenter = clusterListPresenterProvider.get();
  }

  public static void injectClusterListPresenter(
      ClusterListFragment instance, Provider<ClusterListPresenter> clusterListPresenterProvider) {
    instance.clusterListPresenter = clusterListPresenterProvider.get();
  }
}
