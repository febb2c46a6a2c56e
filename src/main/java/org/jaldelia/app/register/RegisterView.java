/*
 * Callbacks that the registration presenter drives: one notify method for each invalid field, a
 * status flag after validation, and then either completion or a failure text after the request.
 */
package org.jaldelia.app.register;

import android.content.Context;

public interface RegisterView {
    int VALIDATION_ERROR_CODE = 1;
    int UNEXPECTED_ERROR_CODE = 0;
    int NETWORK_ERROR_CODE = -1;

    void setContext(Context context);

    Context getContext();

    void notifyErrorUsername();

    void notifyErrorFullName();

    void notifyErrorEmail();

    void notifyErrorPassword();

    void notifyErrorPasswordMismatch();

    void notifyErrorCollege();

    void notifyErrorPhoneNo();

    void notifyErrorDegree();

    void notifyErrorAddress();

    void notifyErrorPincode();

    void notifyErrorCountry();

    void notifyErrorState();

    void notifyErrorCity();

    void notifyAlreadyRegistered();

    void notifyErrorVoucherName();

    void notifyFail(String error);

    /**
     * Called with true just before the request is sent, and with false when validation fails.
     */
    void notifyCheckStatus(boolean areAllFieldsValid);

    void notifyRegistrationComplete();

}
