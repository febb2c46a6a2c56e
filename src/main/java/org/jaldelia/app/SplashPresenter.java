/*
 * Presenter contract for the splash screen: loading events, checking login and attaching the view.
 */
package org.jaldelia.app;

public interface SplashPresenter {
    void getEvents();
    boolean isLoggedIn();
    void setView(SplashView splashView);
}
