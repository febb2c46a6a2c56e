/*
 * Dagger members injector that fills the presenter's JaldeliaApi field.
 */
package org.jaldelia.app.scoreboard;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.jaldelia.app.api.JaldeliaApi;

/**
 * Dagger-generated injector that writes jaldeliaApi directly, so that field cannot be private.
 */
public final class CollegeScoreboardPresenterImpl_MembersInjector
        implements MembersInjector<CollegeScoreboardPresenterImpl> {
    public final Provider<JaldeliaApi> jaldeliaApiProvider;

    public CollegeScoreboardPresenterImpl_MembersInjector(Provider<JaldeliaApi> jaldeliaApiProvider) {
        this.jaldeliaApiProvider = jaldeliaApiProvider;
    }

    public static MembersInjector<CollegeScoreboardPresenterImpl> create(
            Provider<JaldeliaApi> jaldeliaApiProvider) {
        return new CollegeScoreboardPresenterImpl_MembersInjector(jaldeliaApiProvider);
    }

    /**
     * Static form that injects from the Provider passed in, not from jaldeliaApiProvider.
     */
    public static void injectJaldeliaApi(
            CollegeScoreboardPresenterImpl instance, Provider<JaldeliaApi> jaldeliaApiProvider) {
        instance.jaldeliaApi = jaldeliaApiProvider.get();
    }

    @Override
    public void injectMembers(CollegeScoreboardPresenterImpl instance) {
        // Rejects null with a NullPointerException before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.jaldeliaApi = jaldeliaApiProvider.get();
    }
}
