/*
 * Dagger members injector for MainActivity. It holds providers for the presenter and
 * SharedPreferences, and injectMembers sets both fields from one get on each provider. The static
 * create factory builds an injector. The static inject helpers each fill a single field without
 * needing an injector instance.
 */
package org.jaldelia.app;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.jaldelia.app.events.EventsGetPresenter;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    public final Provider<EventsGetPresenter> presenterProvider;
    public final Provider<SharedPreferences> preferencesProvider;

    public MainActivity_MembersInjector(Provider<EventsGetPresenter> presenterProvider, Provider<SharedPreferences> preferencesProvider) {
        this.presenterProvider = presenterProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<EventsGetPresenter> presenterProvider, Provider<SharedPreferences> preferencesProvider) {
        return new MainActivity_MembersInjector(presenterProvider, preferencesProvider);
    }

    public static void injectPreferences(MainActivity mainActivity, Provider<SharedPreferences> provider) {
        mainActivity.preferences = provider.get();
    }

    public static void injectPresenter(MainActivity mainActivity, Provider<EventsGetPresenter> provider) {
        mainActivity.presenter = provider.get();
    }

    @Override
    public void injectMembers(MainActivity mainActivity) {
        // A null target throws NullPointerException with a message instead of being skipped.
        if (mainActivity != null) {
            // Each get may yield a new or a shared object, depending on how the component scopes
            // that binding.
            mainActivity.presenter = this.presenterProvider.get();
            mainActivity.preferences = this.preferencesProvider.get();
        } else {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
    }
}
