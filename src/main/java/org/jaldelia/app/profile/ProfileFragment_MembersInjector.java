/*
 * Dagger member injector for ProfileFragment. create builds it from two providers, and
 * injectMembers writes presenter, then context, into the fragment's public fields. The static
 * helpers set one field each, for callers that inject field by field.
 */
package org.jaldelia.app.profile;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter and context fields of a ProfileFragment. Each injection calls get() on both
 * providers again.
 */
public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  public final Provider<ProfilePresenter> presenterProvider;

  public final Provider<Context> contextProvider;

  public ProfileFragment_MembersInjector(
      Provider<ProfilePresenter> presenterProvider, Provider<Context> contextProvider) {
    this.presenterProvider = presenterProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<ProfilePresenter> presenterProvider, Provider<Context> contextProvider) {
    return new ProfileFragment_MembersInjector(presenterProvider, contextProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // Fails here with a clear message rather than at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.context = contextProvider.get();
  }

  /**
   * No null check here; a null instance fails on the assignment.
   */
  public static void injectPresenter(
      ProfileFragment instance, Provider<ProfilePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectContext(ProfileFragment instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
