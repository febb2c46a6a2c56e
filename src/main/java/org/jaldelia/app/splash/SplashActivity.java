/*
 * Shows an animated splash screen, then sends the user either to login or, once the presenter has
 * fetched events, to the main screen. On resume three cubes slide up and start hovering, and the
 * middle cube's arrival also fades in the logo and light. Navigation starts after a 5000 ms delay
 * or on a tap on the root layout, whichever comes first, and the isActivityStarted flag lets only
 * one of them act. Pausing, pressing back or moving to a next screen finishes the activity. The
 * presenter answers a logged-in check and reports fetched events or an error back through the
 * SplashView callbacks.
 */
package org.jaldelia.app.splash;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jaldelia.app.CrashActivity;
import org.jaldelia.app.MainActivity;
import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.R;
import org.jaldelia.app.SplashPresenter;
import org.jaldelia.app.SplashView;
import org.jaldelia.app.events.Event;
import org.jaldelia.app.login.LoginActivity;
import org.jaldelia.app.util.JaldeliaUtils;

public class SplashActivity extends AppCompatActivity implements SplashView {
    public static final String TAG = "splash_activity";

    @BindView(R.id.layoutRoot)
    public ConstraintLayout layoutRoot;

    @BindView(R.id.logo)
    public ImageView logo;

    @BindView(R.id.light)
    public ImageView light;

    @BindView(R.id.cube1)
    public ImageView cube1;

    @BindView(R.id.cube2)
    public ImageView cube2;

    @BindView(R.id.cube3)
    public ImageView cube3;

    @Inject
    public SplashPresenter splashPresenter;

    /**
     * Guards navigation: it is set to true before the timer, a tap, back or pause acts, so only
     * the first of them reaches startNextActivity; onStart resets it to false.
     */
    public boolean isActivityStarted = false;

    /**
     * Slides cube1 up from 1000 px below its place over 900 ms, slowing towards the end, then
     * switches it to the hover animation repeated without end.
     */
    public void animateCube1() {
        final Animation hover = AnimationUtils.loadAnimation(this, R.anim.hover);
        hover.setDuration(500);
        hover.setRepeatCount(Animation.INFINITE);

        final Animation trans1 = new TranslateAnimation(0,0,1000,0);
        trans1.setInterpolator(new DecelerateInterpolator());
        trans1.setDuration(900);
        trans1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                cube1.startAnimation(hover);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });

        cube1.startAnimation(trans1);
    }

    /**
     * Same slide for cube2 but over 800 ms, so it lands first of the three (800 < 900 < 1000);
     * when it lands, the logo and light start a combined hover and fade-in from transparent and
     * are made visible.
     */
    public void animateCube2() {
        final Animation hover = AnimationUtils.loadAnimation(this, R.anim.hover);
        hover.setDuration(500);
        hover.setRepeatCount(Animation.INFINITE);

        final Animation fade = new AlphaAnimation(0, 1);
        fade.setDuration(500);

        // Passing true makes the set's interpolator shared by hover and fade; this one set
        // instance is started on both the logo and the light.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(hover);
        set.addAnimation(fade);

        final Animation trans2 = new TranslateAnimation(0,0,1000,0);
        trans2.setInterpolator(new DecelerateInterpolator());
        trans2.setDuration(800);
        trans2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                cube2.startAnimation(hover);

                logo.startAnimation(set);
                logo.setVisibility(View.VISIBLE);

                light.startAnimation(set);
                light.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });


        cube2.startAnimation(trans2);
    }

    /**
     * Cube3 has the longest slide, 1000 ms, so it lands last before hovering.
     */
    public void animateCube3() {
        final Animation hover = AnimationUtils.loadAnimation(this, R.anim.hover);
        hover.setDuration(500);
        hover.setRepeatCount(Animation.INFINITE);

        final Animation trans3 = new TranslateAnimation(0,0,1000,0);
        trans3.setInterpolator(new DecelerateInterpolator());
        trans3.setDuration(1000);
        trans3.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                cube3.startAnimation(hover);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });

        cube3.startAnimation(trans3);
    }

    /**
     * Sets the flag before finishing so a pending timer run cannot navigate away from a screen the
     * user has left.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        isActivityStarted = true;

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Installed first so an uncaught exception on any thread, including later in start-up, is
        // reported: the handler builds a text from the exception and device build fields, opens
        // CrashActivity with it as the "error" extra, then ends the process.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            String errorReport = (e.toString() + "API: " +
                    Build.VERSION.SDK_INT + " Version: " +
                    Build.VERSION.RELEASE + " H@rdw@re: " +
                    Build.HARDWARE + " " + Build.BRAND +
                    " " + Build.DEVICE + " " + Build.MODEL +
                    " " + Build.MANUFACTURER + " " +
                    Build.TAGS + " " + Build.USER);

            Intent intent = new Intent(getApplicationContext(),CrashActivity.class);
            intent.putExtra("error",errorReport);
            // Needed because the crash screen is started from the application context rather than
            // from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            finish();
            getApplicationContext().startActivity(intent);
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        });

        // Window features have to be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                             WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        JaldeliaApplication jaldeliaApplication = (JaldeliaApplication) getApplication();
        // Fills splashPresenter; this has to happen before setView below uses it.
        jaldeliaApplication.getJaldeliaApplicationComponent().inject(this);

        splashPresenter.setView(this);
        // Binding needs the content view set above, since the views are looked up in the window.
        ButterKnife.bind(this);

        final Handler handler = new Handler();
        // After 5000 ms this navigates if nothing else has. While the flag is set, it re-checks
        // every 500 ms instead, until the activity is finishing.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isActivityStarted) {
                    isActivityStarted = true;
                    startNextActivity();
                } else if (!isFinishing()) {
                    handler.postDelayed(this, 500);
                }
            }
        }, 5000);

        // A tap skips the wait; the same flag check keeps a later timer run from navigating a
        // second time.
        layoutRoot.setOnClickListener(v -> {
            if (!isActivityStarted) {
                isActivityStarted = true;
                startNextActivity();
            }
        });
    }

    /**
     * Leaving the screen ends the splash for good, and the flag stops the timer from navigating
     * afterwards.
     */
    @Override
    public void onPause() {
        super.onPause();

        isActivityStarted = true;
        finish();
    }

    /**
     * Starts all three cube animations at once; their different slide durations stagger the
     * landings.
     */
    @Override
    public void onResume() {
        super.onResume();

        animateCube1();
        animateCube2();
        animateCube3();
    }

    /**
     * Clears the flag so that the timer or a tap can navigate once the activity is visible.
     */
    @Override
    public void onStart() {
        super.onStart();

        isActivityStarted = false;
    }

    /**
     * Logged-in users wait for the presenter's event fetch, which answers through getEvents or
     * getEventsError; everyone else goes straight to LoginActivity and the splash is finished.
     */
    public void startNextActivity(){
        if (splashPresenter.isLoggedIn()) {
            splashPresenter.getEvents();
        } else {
            Intent loginActivity = new Intent(SplashActivity.this, LoginActivity.class);
            startActivity(loginActivity);
            finish();
        }
    }

    /**
     * Copies the fetched events into an ArrayList because the parcelable list extra takes that
     * type, hands them to MainActivity under JaldeliaUtils.EVENTS_PARCELABLE, then finishes the
     * splash.
     */
    @Override
    public void getEvents(List<Event> events) {
        Intent mainActivity = new Intent(SplashActivity.this, MainActivity.class);
        mainActivity.putParcelableArrayListExtra(JaldeliaUtils.EVENTS_PARCELABLE, new ArrayList<>(events));
        startActivity(mainActivity);
        finish();
    }

    /**
     * Shows a fixed connection message; the splash is not finished and no other screen is opened
     * here.
     */
    @Override
    public void getEventsError(String message) {
        Toast.makeText(this, "Internet connection is required for first time login", Toast.LENGTH_SHORT).show();
    }
}
