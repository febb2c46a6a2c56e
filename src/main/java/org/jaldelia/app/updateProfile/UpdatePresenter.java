/*
 * Presenter contract for the profile update form: attach a view, load the user's details, then
 * validate and send the edited fields.
 */
package org.jaldelia.app.updateProfile;

/**
 * The view must be set before getUserDetails or checkInfo, because both report through it.
 */
public interface UpdatePresenter {

    void setView(UpdateView view);

    void getUserDetails();

    void checkInfo(String userName, String voucherName, String college, String city, String state,
                   String degree, String phoneNo, String address);
}
