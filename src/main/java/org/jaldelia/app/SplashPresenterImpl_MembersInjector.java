package org.jaldelia.app;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.jaldelia.app.api.JaldeliaApi;
import org.jaldelia.app.database.JaldeliaStore;

/**
 * Injects the JaldeliaStore, JaldeliaApi and SharedPreferences fields of a SplashPresenterImpl.
 */
public final class SplashPresenterImpl_MembersInjector implements MembersInjector<SplashPresenterImpl> {

    /**
     * Provider of the JaldeliaStore instance
     */
    public final Provider<JaldeliaStore> jaldeliaStoreProvider;

    /**
     * Provider of the JaldeliaApi instance
     */
    public final Provider<JaldeliaApi> jaldeliaApiProvider;
    /**
     * Provider of the SharedPreferences instance
     */
    public final Provider<SharedPreferences> preferencesProvider;

    /**
     * Constructor for the MembersInjector
     *
     * @param jaldeliaStoreProvider a provider for the JaldeliaStore instance
     * @param jaldeliaApiProvider a provider for the JaldeliaApi instance
     * @param preferencesProvider a provider for the SharedPreferences instance
     */
    public SplashPresenterImpl_MembersInjector(Provider<JaldeliaStore> jaldeliaStoreProvider,
                                               Provider<JaldeliaApi> jaldeliaApiProvider,
                                               Provider<SharedPreferences> preferencesProvider) {
        // Providers are only kept here. Nothing is fetched until injectMembers or one of the
        // static inject methods runs.
        this.jaldeliaStoreProvider = jaldeliaStoreProvider;
        this.jaldeliaApiProvider = jaldeliaApiProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Factory method for the MembersInjector
     */
    public static MembersInjector<SplashPresenterImpl> create(Provider<JaldeliaStore> jaldeliaStoreProvider,
                                                             Provider<JaldeliaApi> jaldeliaApiProvider,
                                                             Provider<SharedPreferences> preferencesProvider) {
        // Builds a new injector on every call; none is cached.
        return new SplashPresenterImpl_MembersInjector(jaldeliaStoreProvider, jaldeliaApiProvider, preferencesProvider);
    }

    /**
     * Injects the JaldeliaApi
     *
     * @param splashPresenter The presenter it is injected into
     * @param jaldeliaApiProvider The provider of the JaldeliaApi
     */
    public static void injectJaldeliaApi(SplashPresenterImpl splashPresenter, Provider<JaldeliaApi> jaldeliaApiProvider) {
        // Unlike injectMembers, the static injectors do not check for null. A null presenter
        // throws NullPointerException on the assignment itself.
        splashPresenter.jaldeliaApi = jaldeliaApiProvider.get();
    }

    /**
     * Injects the JaldeliaStore
     *
     * @param splashPresenter The presenter it is injected into
     * @param jaldeliaStoreProvider The provider of the JaldeliaStore
     */
    public static void injectJaldeliaStore(SplashPresenterImpl splashPresenter, Provider<JaldeliaStore> jaldeliaStoreProvider) {
        splashPresenter.jaldeliaStore = jaldeliaStoreProvider.get();
    }

    /**
     * Injects the SharedPreferences
     *
     * @param splashPresenter The presenter it is injected into
     * @param preferencesProvider The provider of the SharedPreferences
     */
    public static void injectPreferences(SplashPresenterImpl splashPresenter,
                                         Provider<SharedPreferences> preferencesProvider) {
        splashPresenter.preferences = preferencesProvider.get();
    }

    /**
     * Here we actually inject all three providers into our requested objects
     *
     * @param splashPresenter The Presenter where the injections are taking place
     */
    @Override
    public void injectMembers(SplashPresenterImpl splashPresenter) {
        // The null check comes first, so no provider is called for a null target.
        if (splashPresenter == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each provider is asked once per injection. Whether the same instance comes back each
            // time depends on how the provider is bound.
            splashPresenter.jaldeliaStore = jaldeliaStoreProvider.get();
            splashPresenter.jaldeliaApi = jaldeliaApiProvider.get();
            splashPresenter.preferences = preferencesProvider.get();
        }
    }
}
