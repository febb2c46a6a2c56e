/*
 * Callbacks a profile-update screen offers its presenter: a check result, the fetched
 * UpdateResponse, one error hook per invalid form field, registration outcomes and a failure with
 * a message, plus the Context the view holds.
 */
package org.jaldelia.app.updateProfile;

import android.content.Context;

public interface UpdateView {
    int NETWORK_ERROR_CODE = -1;
    int VALIDATION_ERROR_CODE = 1;
    int UNEXPECTED_ERROR_CODE = 0;
    void notifyCheckStatus(boolean status);

    void updateDetails(UpdateResponse updateResponse);

    void notifyGetError();

    Context getContext();

    void setContext(Context context);

    void notifyErrorUsername();

    void notifyErrorVoucherName();

    void notifyErrorCollege();

    void notifyErrorCity();

    void notifyErrorState();

    void notifyErrorDegree();

    void notifyErrorPhoneNo();

    void notifyErrorAddress();
    void notifyRegistrationComplete();

    void notifyAlreadyRegistered();

    /**
     * The only hook that carries text, so any server or exception message must pass through here.
     */
    void notifyFail(String message);
}
