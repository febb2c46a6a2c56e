/*
 * Screen that shows the college scoreboard. onCreate sets the layout, binds the swipe-refresh view
 * with ButterKnife, gets the presenter from Dagger, registers itself as the presenter's view and
 * requests the data. The presenter answers through updateScoreboardDetails or
 * updateErrorScoreboardDetails. Both stop the refresh spinner, and then either swap in a new list
 * fragment or show a toast. Swiping starts a new request, and onDestroy detaches the view so that
 * late answers are dropped.
 */
package org.jaldelia.app.scoreboard;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.R;

public class CollegeScoreboardActivity extends AppCompatActivity implements CollegeScoreboardView{

    public static final String TAG = "CollegeScoreboard";
    //Binding views
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    //Dagger Injection
    @Inject
    public CollegeScoreboardPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_scoreboard);
        // requireNonNull throws when there is no action bar, and the catch only logs it, so the
        // screen still opens without a title.
        try {
            Objects.requireNonNull(getSupportActionBar()).setTitle("Scoreboard");
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        //Injecting Butterknife Views
        ButterKnife.bind(this);

        //Finding The View Dependencies using Dagger2
        ((JaldeliaApplication) getApplication()).getJaldeliaApplicationComponent().inject(this);

        getIntent().getExtras();

        // The view must be set before the request, because the presenter drops a result that
        // arrives while its view is null.
        presenter.setView(this);
        presenter.getScoreboardDetails();

        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
        //The on refresh function gets called when the user swipes the layout
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching here makes asynchronous results that arrive after destruction a no-op.
        presenter.setView(null);
    }

    public void onRefresh() {
        presenter.getScoreboardDetails();
    }

    @Override
    public void updateErrorScoreboardDetails(String error) {
        // The spinner is stopped only if a swipe started it, and the initial load leaves it off.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateScoreboardDetails(List<CollegeScoreboard.CollegeScoreDetails> collegeScoreDetailsList) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        // Each successful load replaces content_frame with a new fragment built from the received
        // list.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_frame, CollegeScoreboardFragment.newInstance(collegeScoreDetailsList), null)
                .commit();

    }
}
