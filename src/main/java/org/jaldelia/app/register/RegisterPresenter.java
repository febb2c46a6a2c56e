/*
 * Contract between the registration view and its presenter: attach a view, validate the form input
 * and submit it.
 */
package org.jaldelia.app.register;

public interface RegisterPresenter {
    public void setView(RegisterView view);
    public boolean validate(RegisterFragment.ViewHolder src);
    public void checkInfo(RegisterFragment.ViewHolder src);
}
