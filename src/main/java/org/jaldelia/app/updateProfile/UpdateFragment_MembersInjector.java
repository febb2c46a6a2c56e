/*
 * Dagger member injector for UpdateFragment. create wraps a provider, and injectMembers checks for
 * null and writes presenter; injectPresenter does the same write without the check.
 */
package org.jaldelia.app.updateProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field of an UpdateFragment. Each injection calls get() on the provider again.
 */
public final class UpdateFragment_MembersInjector implements MembersInjector<UpdateFragment> {
  public final Provider<UpdatePresenter> presenterProvider;

  public UpdateFragment_MembersInjector(Provider<UpdatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UpdateFragment> create(
      Provider<UpdatePresenter> presenterProvider) {
    return new UpdateFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UpdateFragment instance) {
    // Throws with a message instead of failing at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * A null instance here fails with a plain NullPointerException at the assignment.
   */
  public static void injectPresenter(
      UpdateFragment instance, Provider<UpdatePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
