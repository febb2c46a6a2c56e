/*
 * Dagger fills the API client and the preferences at construction, and each request reads the
 * stored user id and token from those preferences when it is made. Requests run on the io
 * scheduler and their results reach the single view field on the main thread. checkInfo flags each
 * bad field and then the overall status. Only when every field passes does it build the parameter
 * map for sendDetails. On success, sendDetails also writes the new user name back to the
 * preferences.
 */
package org.jaldelia.app.updateProfile;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Patterns;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.api.JaldeliaApi;
import org.jaldelia.app.util.JaldeliaUtils;

/**
 * Presenter for the profile update form. It loads the user's details, validates the fields, then
 * sends them as one update request and reports the outcome to the attached view.
 */
public class UpdatePresenterImpl implements UpdatePresenter {

    /**
     * Both injected fields are set only by the inject call in the constructor.
     */
    @Inject
    public JaldeliaApi jaldeliaApi;

    @Inject
    public SharedPreferences preferences;

    /**
     * The Rx callbacks read this field when they fire, not when the request starts, so whichever
     * view setView attached last receives the result.
     */
    public UpdateView view;

    /**
     * Context must be the JaldeliaApplication instance, or the cast throws ClassCastException.
     */
    public UpdatePresenterImpl(Context context) {
        ((JaldeliaApplication) context).getJaldeliaApplicationComponent().inject(this);
    }

    @Override
    public void setView(UpdateView view) {
        this.view = view;
    }

    @Override
    public void getUserDetails() {
        // observeOn makes both callbacks run on the main thread, and subscribeOn moves the request
        // itself onto the io scheduler.
        jaldeliaApi.getUserDetails(preferences.getInt(JaldeliaUtils.USERID, 0),
                preferences.getString(JaldeliaUtils.TOKEN, ""))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    // The boxed status code is null when the key is absent, which counts as an
                    // error.
                    if (Integer.valueOf(200).equals(response.getStatusCode())) {
                        // The whole response goes to the view, which takes its fields from it.
                        view.updateDetails(response);
                    } else {
                        view.notifyGetError();
                    }
                }, throwable -> view.notifyGetError());
    }

    @Override
    public void checkInfo(String userName, String voucherName, String college, String city,
                          String state, String degree, String phoneNo, String address) {
        // Every check runs, so the view can flag all bad fields at once.
        boolean valid = true;
        // Only empty strings fail these checks: a field of spaces passes, and callers must pass
        // non-null strings because isEmpty on null throws.
        if (userName.isEmpty()) {
            view.notifyErrorUsername();
            valid = false;
        }
        if (voucherName.isEmpty()) {
            view.notifyErrorVoucherName();
            valid = false;
        }
        if (college.isEmpty()) {
            view.notifyErrorCollege();
            valid = false;
        }
        if (city.isEmpty()) {
            view.notifyErrorCity();
            valid = false;
        }
        if (state.isEmpty()) {
            view.notifyErrorState();
            valid = false;
        }
        if (degree.isEmpty()) {
            view.notifyErrorDegree();
            valid = false;
        }
        // The whole phone string must match Android's Patterns.PHONE, which needs digits, so an
        // empty number fails here and needs no separate empty check.
        if (!Patterns.PHONE.matcher(phoneNo).matches()) {
            view.notifyErrorPhoneNo();
            valid = false;
        }
        if (address.isEmpty()) {
            view.notifyErrorAddress();
            valid = false;
        }
        // The overall status is sent whether or not the form passed, and it always comes after
        // every per-field error.
        view.notifyCheckStatus(valid);
        if (valid) {
            // The keys are the ones the register form sends and /user/details returns.
            Map<String, String> params = new HashMap<>();
            params.put("user_name", userName);
            params.put("user_voucher_name", voucherName);
            params.put("user_college", college);
            params.put("user_city", city);
            params.put("user_state", state);
            params.put("user_degree", degree);
            params.put("user_phno", phoneNo);
            params.put("user_address", address);
            // The user name is passed separately because sendDetails stores it in the preferences
            // once the server accepts the update.
            sendDetails(userName, params);
        }
    }

    /**
     * Sends the validated map with the stored id and token, and turns every outcome into exactly
     * one view call: either notifyRegistrationComplete or notifyFail.
     */
    private void sendDetails(String userName, Map<String, String> params) {
        jaldeliaApi.updateDetails(preferences.getInt(JaldeliaUtils.USERID, 0),
                preferences.getString(JaldeliaUtils.TOKEN, ""), params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    if (response.getStatusCode() == 200) {
                        // The profile shows the stored name, so it follows the update.
                        preferences.edit().putString(JaldeliaUtils.USERNAME, userName).apply();
                        // This runs after apply has updated the in-memory preferences, so any read
                        // of USERNAME made from here on already sees the new name.
                        view.notifyRegistrationComplete();
                    } else {
                        // A non-200 reply shows the server's own message unchanged.
                        view.notifyFail(response.getMessage());
                    }
                }, e -> {
                    // Transport failures map to fixed texts: an unknown host gives the connection
                    // message, a timeout gives the slow-network message, and every other error
                    // gives the retry message.
                    if (e instanceof UnknownHostException) {
                        view.notifyFail("Internet connection error");
                    } else if (e instanceof SocketTimeoutException) {
                        view.notifyFail("Internet too slow/ No Internet");
                    } else {
                        view.notifyFail("Please try again");
                    }
                });
    }
}
