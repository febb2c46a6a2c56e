/*
 * Runs the login flow for a LoginView. authenticateLogin validates the input, rewriting a
 * nine-digit ID into an email. checkAuthorization then refreshes the store and zips the
 * authenticate call with an event download saved into JaldeliaStore. Once both emit, it registers
 * for FCM and fetches and saves the QR; getInfo then fetches user details, persists the login
 * through LoginModel and reads the stored events back for loginSuccess. Failures end in
 * view.loginFailure, with handleError mapping thrown errors to messages. Every subscription that
 * touches view is held in loginRequests.
 */
package org.jaldelia.app.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.util.Patterns;

import com.google.firebase.iid.FirebaseInstanceId;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.api.JaldeliaApi;
import org.jaldelia.app.database.JaldeliaStore;
import org.jaldelia.app.events.EventData;
import org.jaldelia.app.util.JaldeliaUtils;

public class LoginPresenterImpl implements LoginPresenter
{
    public static final String TAG = "login_presenter_impl";
    @Inject
    public LoginModel loginModel;
    @Inject
    public JaldeliaApi jaldeliaApi;
    @Inject
    public SharedPreferences preferences;
    @Inject
    public JaldeliaStore jaldeliaStore;
    public LoginView view;
    /**
     * clear() disposes the held subscriptions but keeps the container usable for the next login.
     */
    public CompositeDisposable loginRequests = new CompositeDisposable();

    /**
     * Every callback that touches view runs in a subscription held by loginRequests, so clearing
     * on detach keeps them from reaching a null view.
     */
    @Override
    public void setLoginView(LoginView view)
    {
        this.view = view;
        // The view is cleared when the screen goes; a login still in flight then is dropped.
        if (view == null)
            loginRequests.clear();
    }

    @Override
    public void authenticateLogin(String email, String password)
    {
        String userName;
        if (!validate(email, password))
        {
            if (email.length() == 9 && email.matches("[0-9]+"))
            {
                userName = email.concat("@college.example");
                checkAuthorization(userName, password);
            }
            else
            {
                view.loginFailure("Validation error");
            }
        }
        else
        {
            checkAuthorization(email, password);
        }
    }

    private void checkAuthorization(final String email, String password)
    {
        jaldeliaStore.refreshDb();
        // Emits a single true only if every insert count from the download is above zero; a zero
        // or negative count also reports "Error fetching events" to the view, and all() then
        // yields false.
        final Single<Boolean> hasEvents = jaldeliaApi.getData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map(EventData::getEvents)
                .flatMap(events -> jaldeliaStore.addEventList(events))
                .doOnNext(insertedCount -> {
                    if (insertedCount <= 0)
                        view.loginFailure("Error fetching events");
                })
                .all(insertedCount -> insertedCount > 0);

        // zip waits for one item from each source. The filter drops a non-200 authentication after
        // its message is reported, so zip then completes without emitting and nothing further
        // runs. An error from either source goes to handleError.
        loginRequests.add(Observable.zip(jaldeliaApi.authenticate(email, password)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .doOnNext(loginRegister -> {
                            if (loginRegister.getStatusCode() != 200)
                                view.loginFailure(loginRegister.getMessage());
                        })
                        .filter(loginRegister -> loginRegister.getStatusCode() == 200),
                hasEvents.toObservable(),
                (loginRegister, eventsAdded) -> loginRegister)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(loginRegister -> {
                    //get QR from internet
                    String username = JaldeliaUtils.emailToUsername(email);
                    // Accounts under the fixed college domain use the T-shirt QR route, the rest
                    // the normal route; both get the "/20" prefix.
                    String qrRoute = email.contains("@college.example") ? JaldeliaUtils.QR_TSHIRT_ROUTE : JaldeliaUtils.QR_ROUTE;
                    Observable<LoginQr> qrObservable = getQrData(username, loginRegister.getUserId(), loginRegister.getMessage(), "/20"
                            + qrRoute);
                    // FCM registration starts alongside the QR request and does not wait for its
                    // outcome.
                    invokeFcm(loginRegister.getUserId(), loginRegister.getMessage());
                    loginRequests.add(qrObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(loginQr -> {
                                //success
                                if (loginQr.getStatusCode() == 200)
                                {
                                    //saving file
                                    loginModel.saveQr(JaldeliaUtils.emailToUsername(email), loginQr.getMessage());
                                }
                                else
                                {
                                    view.loginFailure("QR not available");
                                }
                                //fetch the user details, save the login data and finish the login
                                getInfo(loginRegister.getUserId(), loginRegister.getMessage(), email, loginRegister);
                            }, throwable -> handleError(throwable, view)
                    ));

                }, throwable -> handleError(throwable, view)));

    }

    private boolean validate(String userName, String password)
    {
        return !userName.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(userName).matches() && password.length() >= 2;
    }

    /**
     * Wraps the QR request so it runs on the IO scheduler and delivers on the main thread; the
     * caller owns the subscription.
     */
    private Observable<LoginQr> getQrData(String userName, int userId, String token, String route)
    {
        return jaldeliaApi.getQr(userId, token, route)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    private void invokeFcm(int userId, String token)
    {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        sendRegistrationToServer(refreshedToken, userId, token);
    }

    /**
     * Skips registration when the login token equals "error" in any letter case or the user id is
     * 0.
     */
    private void sendRegistrationToServer(String refreshedToken, int userId, String token)
    {
        if (!token.equalsIgnoreCase("error") && userId != 0)
        {
            Log.e("gcm_status", "Attempt to register");
            //the result of the registration is not handled
            jaldeliaApi.registerFcm(userId, token, refreshedToken)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(response -> {
                    }, throwable -> {
                    });
        }
    }

    /**
     * UnknownHostException and SocketTimeoutException are both IOException subclasses, so they
     * must be tested before the general IOException branch. Any other error gets the generic retry
     * message.
     */
    private void handleError(Throwable error, LoginView view)
    {
        if (error instanceof UnknownHostException)
        {
            view.loginFailure("Internet connection error");
        }
        else if (error instanceof SocketTimeoutException)
        {
            view.loginFailure("Internet too slow/ No Internet");
        }
        else if (error instanceof IOException)
        {
            view.loginFailure("Network connection interrupted");
        }
        else
        {
            view.loginFailure("Please try again");
        }
    }

    /**
     * Fetches user details with the session token. Only a 200 reply persists the login and leads
     * to loginSuccess; any other status reports "Error retrieving user details", and thrown errors
     * go through handleError.
     */
    public void getInfo(int userId, String token, String email, LoginRegister loginRegister)
    {
        loginRequests.add(jaldeliaApi.getUserDetails(userId, token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    if (response.getStatusCode() == 200)
                    {
                        // Login data is persisted only when the user-details call returns 200, and
                        // only then does the login succeed.
                        loginModel.loginTrue(email, loginRegister, response.getMessage().getUserName());

                        // Reads the stored events on IO and hands them to loginSuccess on the main
                        // thread.
                        loginRequests.add(jaldeliaStore.getAllEvents()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(events -> view.loginSuccess(events)));
                    }
                    else
                    {
                        view.loginFailure("Error retrieving user details");
                    }
                }, throwable -> handleError(throwable, view)));
    }

    /**
     * context must be the JaldeliaApplication instance. The no-arg constructor below injects
     * nothing, so every field stays null.
     */
    public LoginPresenterImpl(Context context)
    {
        JaldeliaApplication application = (JaldeliaApplication) context;
        application.getJaldeliaApplicationComponent().inject(this);
    }

    public LoginPresenterImpl()
    {

    }
}
