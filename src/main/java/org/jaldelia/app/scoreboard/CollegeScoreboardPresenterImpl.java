/*
 * Loads the scoreboard through JaldeliaApi as an Rx stream that is subscribed on a new thread and
 * observed on the Android main thread. It then hands the entry list to the attached view, or turns
 * the error into a short message. The view may be null at any time, so both callbacks check it.
 */
package org.jaldelia.app.scoreboard;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.api.JaldeliaApi;

public class CollegeScoreboardPresenterImpl implements CollegeScoreboardPresenter {

    /**
     * Null until setView is called, and set back to null by the activity's onDestroy.
     */
    public CollegeScoreboardView view;
    @Inject
    public JaldeliaApi jaldeliaApi;

    /**
     * context must be the JaldeliaApplication instance, otherwise the cast throws. jaldeliaApi is
     * set by the inject call.
     */
    public CollegeScoreboardPresenterImpl(Context context) {
        ((JaldeliaApplication) context).getJaldeliaApplicationComponent().inject(this);
    }


    @Override
    public void getScoreboardDetails() {
        // subscribeOn runs the request on a new thread wherever it appears in the chain, and
        // observeOn moves both callbacks onto the main thread where the view's widgets are
        // touched.
        jaldeliaApi.getScoreBoard()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(collegeScoreboard -> {

                    // Can be null when the response lacks "message", and it is passed on
                    // unchanged.
                    List<CollegeScoreboard.CollegeScoreDetails> collegeScoreDetailsList = collegeScoreboard.getCollegeScoreDetailsList();
                    // The view is checked when the result arrives, not when the request starts.
                    if (view != null) {
                        view.updateScoreboardDetails(collegeScoreDetailsList);
                    }
                }, throwable -> {
                    if (view != null) {
                        // Unresolvable host, timeout and any other failure map to three fixed
                        // messages.
                        if (throwable instanceof UnknownHostException) {
                            view.updateErrorScoreboardDetails("Check your Internet connection");
                        } else if (throwable instanceof SocketTimeoutException) {
                            view.updateErrorScoreboardDetails("Internet too slow/ No Internet");
                        } else {
                            view.updateErrorScoreboardDetails("Please try again");
                        }
                    }
                });

    }

    @Override
    public void setView(CollegeScoreboardView view) {
        this.view = view;
    }

}
