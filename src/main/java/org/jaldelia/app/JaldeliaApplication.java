/*
 * Creates the Dagger component once in onCreate, after super.onCreate(), and keeps it for the life
 * of the process. getJaldeliaApplicationComponent returns null until onCreate has run.
 */
package org.jaldelia.app;

import android.app.Application;

/**
 * Builds the application component once, at start, with the application itself as the Context.
 */
public class JaldeliaApplication extends Application {

    private JaldeliaApplicationComponent jaldeliaApplicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        jaldeliaApplicationComponent = DaggerJaldeliaApplicationComponent.builder()
                .jaldeliaApplicationModule(new JaldeliaApplicationModule(this))
                .build();
    }

    public JaldeliaApplicationComponent getJaldeliaApplicationComponent() {
        return jaldeliaApplicationComponent;
    }
}
