/*
 * Provides ProfileModel, LoginModel, EventModel and the JaldeliaStore, each built with the Context
 * that JaldeliaApplicationModule binds to the application object. Every binding carries
 * @JaldeliaApplicationScope, so consumers share one instance of each. The constructors are called
 * directly, so any @Inject fields in these classes are filled only through the component's inject
 * methods.
 */
package org.jaldelia.app;

import android.content.Context;

import dagger.Provides;

import org.jaldelia.app.database.JaldeliaStore;
import org.jaldelia.app.database.JaldeliaStoreDbImpl;
import org.jaldelia.app.events.EventModel;
import org.jaldelia.app.login.LoginModel;
import org.jaldelia.app.profile.ProfileModel;

/**
 * Dagger module for the models and the event store, each built from the injected Context.
 */
@dagger.Module
public class ModelModule {

    @Provides
    @JaldeliaApplicationScope
    public ProfileModel provideProfileModel(final Context context) {
        return new ProfileModel(context);
    }

    @Provides
    @JaldeliaApplicationScope
    public LoginModel provideLoginModel(final Context context) {
        return new LoginModel(context);
    }

    @Provides
    @JaldeliaApplicationScope
    public EventModel provideEventModel(final Context context) {
        return new EventModel(context);
    }

    @Provides
    @JaldeliaApplicationScope
    public JaldeliaStore providesJaldeliaStore(final Context context) {
        // Declared as the JaldeliaStore interface, so consumers see only the interface while the
        // instance is JaldeliaStoreDbImpl.
        return new JaldeliaStoreDbImpl(context);
    }
}
