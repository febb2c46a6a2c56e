/*
 * Binds the application object as Context and supplies the private SharedPreferences file named by
 * JaldeliaUtils.USER_DETAILS, both application-scoped. The module keeps the application passed in
 * from JaldeliaApplication.onCreate.
 */
package org.jaldelia.app;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.Provides;

import org.jaldelia.app.util.JaldeliaUtils;

/**
 * Dagger module for the application Context and the user's SharedPreferences.
 */
@dagger.Module
public class JaldeliaApplicationModule {

    private final JaldeliaApplication application;

    public JaldeliaApplicationModule(JaldeliaApplication application) {
        this.application = application;
    }

    @Provides
    @JaldeliaApplicationScope
    public Context provideContext() {
        return application;
    }

    @Provides
    @JaldeliaApplicationScope
    public SharedPreferences provideSharedPreferences() {
        // MODE_PRIVATE restricts the preferences file to this app.
        return application.getSharedPreferences(JaldeliaUtils.USER_DETAILS, Context.MODE_PRIVATE);
    }
}
