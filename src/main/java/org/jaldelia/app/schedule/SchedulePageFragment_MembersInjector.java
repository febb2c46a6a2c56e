/*
 * Sets SchedulePageFragment's one injected field from a provider. injectMembers rejects a null
 * instance before it assigns anything; the static method sets the field on the instance it is
 * given and calls get once.
 */
package org.jaldelia.app.schedule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchedulePageFragment_MembersInjector
    implements MembersInjector<SchedulePageFragment> {
  public final Provider<SchedulePagePresenter> schedulePagePresenterProvider;

  public SchedulePageFragment_MembersInjector(
      Provider<SchedulePagePresenter> schedulePagePresenterProvider) {
    this.schedulePagePresenterProvider = schedulePagePresenterProvider;
  }

  public static MembersInjector<SchedulePageFragment> create(
      Provider<SchedulePagePresenter> schedulePagePresenterProvider) {
    return new SchedulePageFragment_MembersInjector(schedulePagePresenterProvider);
  }

  @Override
  public void injectMembers(SchedulePageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.schedulePagePresenter = schedulePagePresenterProvider.get();
  }

  public static void injectSchedulePagePresenter(
      SchedulePageFragment instance, Provider<SchedulePagePresenter> schedulePagePresenterProvider) {
    instance.schedulePagePresenter = schedulePagePresenterProvider.get();
  }
}
