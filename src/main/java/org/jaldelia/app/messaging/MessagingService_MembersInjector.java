/*
 * Dagger members injector that sets MessagingService.jaldeliaStore from its provider. It does this
 * through injectMembers and through a static helper that takes a provider directly.
 */
package org.jaldelia.app.messaging;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.jaldelia.app.database.JaldeliaStore;

/**
 * Injects the JaldeliaStore field of a MessagingService.
 */
public final class MessagingService_MembersInjector implements MembersInjector<MessagingService> {
    public final Provider<JaldeliaStore> jaldeliaStoreProvider;

    public MessagingService_MembersInjector(Provider<JaldeliaStore> jaldeliaStoreProvider) {
        this.jaldeliaStoreProvider = jaldeliaStoreProvider;
    }

    public static MembersInjector<MessagingService> create(Provider<JaldeliaStore> jaldeliaStoreProvider) {
        return new MessagingService_MembersInjector(jaldeliaStoreProvider);
    }

    /**
     * Makes none of the null check that injectMembers makes.
     */
    public static void injectJaldeliaStore(MessagingService messagingService, Provider<JaldeliaStore> provider) {
        messagingService.jaldeliaStore = provider.get();
    }

    @Override
    public void injectMembers(MessagingService messagingService) {
        // A null service throws NullPointerException without calling the provider.
        if (messagingService != null) {
            messagingService.jaldeliaStore = this.jaldeliaStoreProvider.get();
        } else {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
    }
}
