/*
 * Fills the adapter's eventListPresenter field from a Provider, taking one presenter from it per
 * injection. injectMembers throws a NullPointerException for a null adapter.
 * injectEventListPresenter makes the same assignment for a given adapter and provider. Calling
 * either of them again replaces the presenter set by the earlier call.
 */
package org.jaldelia.app.events;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClustersRecyclerViewAdapter_MembersInjector
    implements MembersInjector<ClustersRecyclerViewAdapter> {
  public final Provider<EventListPresenter> eventListPresenterProvider;

  public ClustersRecyclerViewAdapter_MembersInjector(
      Provider<EventListPresenter> eventListPresenterProvider) {
    this.eventListPresenterProvider = eventListPresenterProvider;
  }

  public static MembersInjector<ClustersRecyclerViewAdapter> create(
      Provider<EventListPresenter> eventListPresenterProvider) {
    return new ClustersRecyclerViewAdapter_MembersInjector(eventListPresenterProvider);
  }

  @Override
  public void injectMembers(ClustersRecyclerViewAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventListPresenter = eventListPresenterProvider.get();
  }

  public static void injectEventListPresenter(
      ClustersRecyclerViewAdapter instance, Provider<EventListPresenter> eventListPresenterProvider) {
    instance.eventListPresenter = eventListPresenterProvider.get();
  }
}
