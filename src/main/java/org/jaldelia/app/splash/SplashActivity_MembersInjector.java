/*
 * Supplies SplashActivity's splashPresenter from a Provider when the dependency graph injects the
 * activity, as onCreate requests. create wraps the provider. injectMembers rejects a null activity
 * with a NullPointerException and then asks the provider for a presenter, while the static
 * injectSplashPresenter assigns the same field without the null check.
 */
package org.jaldelia.app.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.jaldelia.app.SplashPresenter;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  public final Provider<SplashPresenter> splashPresenterProvider;

  public SplashActivity_MembersInjector(Provider<SplashPresenter> splashPresenterProvider) {
    this.splashPresenterProvider = splashPresenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashPresenter> splashPresenterProvider) {
    return new SplashActivity_MembersInjector(splashPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.splashPresenter = splashPresenterProvider.get();
  }

  public static void injectSplashPresenter(
      SplashActivity instance, Provider<SplashPresenter> splashPresenterProvider) {
    instance.splashPresenter = splashPresenterProvider.get();
  }
}
