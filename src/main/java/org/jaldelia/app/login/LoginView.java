/*
 * Callbacks the login screen implements: one takes an error message, the other the events after
 * login.
 */
package org.jaldelia.app.login;

import java.util.List;

import org.jaldelia.app.events.Event;

public interface LoginView {
    void loginFailure(String message);

    void loginSuccess(List<Event> events);
}
