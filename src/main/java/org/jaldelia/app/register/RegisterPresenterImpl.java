/*
 * Validates the registration form and submits it. checkInfo calls validate, which reports each bad
 * field to the view and returns whether every check passed. On success the form values become a
 * map that is sent through jaldeliaApi.register on an IO thread, and the outcome reaches the view
 * on the main thread. The pending request is kept in registerRequest so that setView(null) can
 * dispose it. A view must be set before checkInfo, since every branch calls into it.
 */
package org.jaldelia.app.register;

import android.content.Context;
import android.util.Patterns;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Map;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.api.JaldeliaApi;

public class RegisterPresenterImpl implements RegisterPresenter{

    /**
     * Set through setView, and null while no screen is attached.
     */
    public RegisterView view;

    @Inject
    public JaldeliaApi jaldeliaApi;
    /**
     * The last values that passed validation; they stay here after the request is sent.
     */
    public RegisterParameterValues values;
    public Disposable registerRequest;

    /**
     * Context must be the JaldeliaApplication instance, or the cast throws ClassCastException.
     * Injection fills jaldeliaApi before any request can be sent.
     */
    public RegisterPresenterImpl(Context context){
        ((JaldeliaApplication)context).getJaldeliaApplicationComponent().inject(this);
    }

    @Override
    public void setView(RegisterView view) {
        this.view = view;
        // The view is cleared when the screen goes; a request still in flight then is dropped.
        if (view == null && registerRequest != null) registerRequest.dispose();
    }

    @Override
    public boolean validate(RegisterFragment.ViewHolder src) {
        RegisterParameterValues registerParameterValues=src.getValues();
        if(!(Patterns.PHONE.matcher(registerParameterValues.getPhoneNo()).matches()))
            view.notifyErrorPhoneNo();
        if(!(Patterns.EMAIL_ADDRESS.matcher(registerParameterValues.getEmail()).matches())){
            view.notifyErrorEmail();
        }
        if(registerParameterValues.getUsername().isEmpty())
            view.notifyErrorUsername();
        if(registerParameterValues.getFullName().isEmpty())
            view.notifyErrorFullName();
        if(registerParameterValues.getPassword().isEmpty())
            view.notifyErrorPassword();
        if(!(registerParameterValues.getPassword().contentEquals(src.confirmPassword.getText().toString())))
            view.notifyErrorPasswordMismatch();
        if(registerParameterValues.getCollege().isEmpty())
            view.notifyErrorCollege();
        if(registerParameterValues.getDegree().isEmpty())
            view.notifyErrorDegree();
        if(registerParameterValues.getAddress().isEmpty())
            view.notifyErrorAddress();
        if(registerParameterValues.getPincode().isEmpty())
            view.notifyErrorPincode();
        if(registerParameterValues.getCountry().isEmpty())
            view.notifyErrorCountry();
        if(registerParameterValues.getState().isEmpty())
            view.notifyErrorState();
        if(registerParameterValues.getCity().isEmpty())
            view.notifyErrorCity();
        if(registerParameterValues.getVoucherName().isEmpty())
            view.notifyErrorVoucherName();
        // Combines checkEmptyOrNull with the email, phone and confirm-password tests, and is true
        // only when none of them fails.
        return !((registerParameterValues.checkEmptyOrNull())||
                !(Patterns.EMAIL_ADDRESS.matcher(registerParameterValues.getEmail()).matches())||
                !(Patterns.PHONE.matcher(registerParameterValues.getPhoneNo()).matches())||
                        !registerParameterValues.getPassword().contentEquals(src.confirmPassword.getText().toString()));
    }

    @Override
    public void checkInfo(final RegisterFragment.ViewHolder src) {
        if(validate(src)){
            values=src.getValues();
            view.notifyCheckStatus(true);
            checkAuthorization(values.generateMap());
        }else{
            view.notifyCheckStatus(false);
        }
    }

    /**
     * A status code of 200 in the response body counts as success; any other code shows the
     * message the server sent. Transport errors map to fixed texts: UnknownHostException when the
     * host cannot be resolved, SocketTimeoutException when the call times out, and anything else
     * to a generic retry prompt.
     */
    private void checkAuthorization(Map<String,String> data) {
        registerRequest = jaldeliaApi.register(data).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    if (response.getStatusCode() == 200) {
                        view.notifyRegistrationComplete();
                    }else{
                        view.notifyFail(response.getMessage());
                    }
                }, e -> {
                    if(e instanceof UnknownHostException){
                        view.notifyFail("Internet connection error");
                    }else if(e instanceof SocketTimeoutException){
                        view.notifyFail("Internet too slow/ No Internet");
                    }else{
                        view.notifyFail("Please try again");
                    }
                });
    }
}
