/*
 * Fills the jaldeliaApi field of RegisterPresenterImpl from a Provider. Each injection calls get()
 * on the provider once, so whether instances are shared depends on how the provider is bound.
 */
package org.jaldelia.app.register;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.jaldelia.app.api.JaldeliaApi;

public final class RegisterPresenterImpl_MembersInjector implements MembersInjector<RegisterPresenterImpl> {
    public final Provider<JaldeliaApi> jaldeliaApiProvider;

    public RegisterPresenterImpl_MembersInjector(Provider<JaldeliaApi> jaldeliaApiProvider) {
        this.jaldeliaApiProvider = jaldeliaApiProvider;
    }

    /**
     * Static factory that does the same as the constructor, typed as MembersInjector.
     */
    public static MembersInjector<RegisterPresenterImpl> create(
            Provider<JaldeliaApi> jaldeliaApiProvider) {
        return new RegisterPresenterImpl_MembersInjector(jaldeliaApiProvider);
    }

    @Override
    public void injectMembers(RegisterPresenterImpl instance) {
        // A null target fails here with a message that names the cause, instead of failing later
        // at the field assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.jaldeliaApi = jaldeliaApiProvider.get();
    }

    /**
     * Sets only jaldeliaApi and does no null check on the instance.
     */
    public static void injectJaldeliaApi(
            RegisterPresenterImpl instance, Provider<JaldeliaApi> jaldeliaApiProvider) {
        instance.jaldeliaApi = jaldeliaApiProvider.get();
    }
}
