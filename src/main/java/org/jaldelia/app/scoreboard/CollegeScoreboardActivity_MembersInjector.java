/*
 * Dagger members injector that fills the activity's presenter field from a Provider.
 */
package org.jaldelia.app.scoreboard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollegeScoreboardActivity_MembersInjector
        implements MembersInjector<CollegeScoreboardActivity> {
    /**
     * Used by injectMembers, and each call asks it for a presenter again.
     */
    public final Provider<CollegeScoreboardPresenter> presenterProvider;

    public CollegeScoreboardActivity_MembersInjector(
            Provider<CollegeScoreboardPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CollegeScoreboardActivity> create(
            Provider<CollegeScoreboardPresenter> presenterProvider) {
        return new CollegeScoreboardActivity_MembersInjector(presenterProvider);
    }

    public static void injectPresenter(
            CollegeScoreboardActivity instance, Provider<CollegeScoreboardPresenter> presenterProvider) {
        // Calls get() on the Provider passed in, not on the one this injector holds.
        instance.presenter = presenterProvider.get();
    }

    @Override
    public void injectMembers(CollegeScoreboardActivity instance) {
        // Rejects null with a NullPointerException before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Whether repeated injections get the same presenter depends on the provider's scope.
        instance.presenter = presenterProvider.get();
    }
}
