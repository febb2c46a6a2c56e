/*
 * MaterialTextField finds this by unwrapping its context, so the host activity must implement it.
 */
package org.jaldelia.app.login;

/**
 * Implemented by the host of the login fields; called by the keyboard action on the last field.
 */
public interface SubmitListener {
    void onClickSubmit();
}
