/*
 * Sends feedback to the server and routes the outcome back to an attached FeedbackView.
 * sendFeedback wraps the responses with the stored user id and token, calls the API on an IO
 * thread and handles the reply on the main thread. setFeedbackView attaches the screen, or
 * detaches it when given null. Both result handlers do nothing while no view is attached.
 */
package org.jaldelia.app.feedback;

import android.content.Context;
import android.content.SharedPreferences;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.api.JaldeliaApi;
import org.jaldelia.app.util.JaldeliaUtils;

public class FeedbackPresenterImpl implements FeedbackPresenter{

    @Inject public JaldeliaApi jaldeliaApi;
    @Inject public SharedPreferences preferences;
    public FeedbackView view;

    /**
     * Leaves jaldeliaApi and preferences unset; they must be injected before sendFeedback runs.
     */
    public FeedbackPresenterImpl() {
    }

    @Override
    public void sendFeedback(List<FeedbackResponse> feedbackResponses, boolean isAdmin) {
        // Falls back to user id 1 and token 'user_token' when nothing is stored.
        int userId = preferences.getInt(JaldeliaUtils.USERID, 1);
        String token = preferences.getString(JaldeliaUtils.TOKEN, "user_token");

        FeedbackSender feedbackSender= new FeedbackSender(feedbackResponses, isAdmin, userId, token);
        final Observable<FeedbackRegister> feedbackObservable = jaldeliaApi.feedback(feedbackSender);

        // The call runs on Schedulers.io and results are delivered on the main thread, so the view
        // callbacks run on the UI thread.
        feedbackObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(feedbackRegister -> {
                    if (view == null) return;
                    // A reply with any status code other than 200 is reported as a failure with
                    // the server's message.
                    if(feedbackRegister.getStatusCode()==200) {
                        view.feedbackSuccess(feedbackRegister);
                    } else {
                        view.feedbackFailure(feedbackRegister.getMessage());
                    }
                }, throwable -> {
                    if (view == null) return;
                    // Unknown host and socket timeout errors get fixed user-facing messages; any
                    // other error passes on its own message, which may be null.
                    if (throwable instanceof UnknownHostException) {
                        view.feedbackFailure("Internet connection error");
                    } else if (throwable instanceof SocketTimeoutException) {
                        view.feedbackFailure("Internet too slow/ No Internet");
                    } else {
                        view.feedbackFailure(throwable.getMessage());
                    }
                });
    }

    @Override
    public void setFeedbackView(FeedbackView feedbackView) {
        view = feedbackView;
    }

    /**
     * The context must be the JaldeliaApplication instance, or the cast throws ClassCastException.
     */
    public FeedbackPresenterImpl(Context context) {
        ((JaldeliaApplication)context).getJaldeliaApplicationComponent().inject(this);
    }

}
