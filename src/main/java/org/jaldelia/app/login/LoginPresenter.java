/*
 * Contract between the login screen and its logic: attach a view, then authenticate credentials.
 */
package org.jaldelia.app.login;

public interface LoginPresenter {
    void setLoginView(LoginView loginView);
    void authenticateLogin(String email, String password);
}
