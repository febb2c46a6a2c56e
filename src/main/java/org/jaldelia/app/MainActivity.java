/*
 * Shows a seven-card menu screen, fills each card from MainUtils.getMainEvents, and opens
 * MenuItemActivity for a tapped card with the current event list, the card's index and its
 * heading, drawable and colour. onCreate installs a process-wide crash handler, injects
 * dependencies and binds views. It then builds three parallel card-ordered view arrays and starts
 * an OpenGL particle background when the device reports ES 2.0. A self-rescheduling handler loop
 * animates random cards until onDestroy removes the pending step. Events come from the launching
 * intent in onResume and may be replaced through onEventsGet.
 */
package org.jaldelia.app;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import org.jaldelia.app.events.Event;
import org.jaldelia.app.events.EventsGetPresenter;
import org.jaldelia.app.events.EventsGetView;
import org.jaldelia.app.main.MainModel;
import org.jaldelia.app.main.MainUtils;
import org.jaldelia.app.main.MenuItemActivity;
import org.jaldelia.app.main.PixelatedCardView;
import org.jaldelia.app.particle_system.Utils.ParticleSystemRenderer;
import org.jaldelia.app.util.JaldeliaUtils;

public class MainActivity extends AppCompatActivity implements EventsGetView {
    public static final String TAG = "main_activity";
    /**
     * Static snapshot of the whole layout, written just before MenuItemActivity is started and
     * null until the first card tap.
     */
    public static Bitmap bitmap = null;
    public ActivityManager activityManager;
    @BindView(R.id.mcv_item6)
    public PixelatedCardView chatMCV;
    public ConfigurationInfo configurationInfo;
    public Boolean animating = Boolean.valueOf(false);
    /**
     * Indexed by card position; putDataToLayout and mcvClicked read entry i for card i, so it
     * needs at least as many entries as there are cards.
     */
    public ArrayList<MainModel> mMainEvents = MainUtils.getMainEvents();
    public boolean supportsEs2 = false;
    @BindView(R.id.gl_surface_view)
    public GLSurfaceView mGlSurfaceView;
    public int selectedPosition = 0;

    /**
     * Copied into a new ArrayList by mcvClicked, which throws NullPointerException if this is
     * still null at tap time.
     */
    public List<Event> events;
    public Handler handler = new Handler();
    @BindView(R.id.mcv_item5)
    public PixelatedCardView eventsMCV;
    public ImageView[] imageViews;
    @BindView(R.id.mcv_item7)
    public PixelatedCardView humanLibMCV;
    @BindView(R.id.iv_item1)
    public ImageView iv_upcoming;
    @BindView(R.id.iv_item2)
    public ImageView iv_profile;
    @BindView(R.id.iv_item3)
    public ImageView iv_schedule;
    @BindView(R.id.iv_item4)
    public ImageView iv_map;
    @BindView(R.id.iv_item5)
    public ImageView iv_events;
    @BindView(R.id.iv_item6)
    public ImageView iv_chat;
    @BindView(R.id.iv_item7)
    public ImageView iv_humanLib;
    public Random random = new Random();
    /**
     * Holds only the latest scheduled animation step; each step posts the next only when it runs,
     * so removing this one ends the loop.
     */
    public Runnable runnable;
    /**
     * animateView casts each inflated resource to AnimatorSet, so every entry must be a set
     * animator.
     */
    public int[] mAnimations = {R.animator.flip_in, R.animator.rotate, R.animator.scale_in_out, R.animator.flip_out};
    @BindView(R.id.mcv_item4)
    public PixelatedCardView mapMCV;
    public PixelatedCardView[] materialCardViews;
    @BindView(R.id.main_parent)
    public ConstraintLayout parent_layout;
    @Inject
    public SharedPreferences preferences;
    @Inject
    public EventsGetPresenter presenter;
    @BindView(R.id.mcv_item2)
    public PixelatedCardView profileMCV;
    @BindView(R.id.mcv_item3)
    public PixelatedCardView scheduleMCV;
    public TextView[] textViews;
    @BindView(R.id.tv_item2)
    public TextView tv_profile;
    @BindView(R.id.tv_item3)
    public TextView tv_schedule;
    @BindView(R.id.tv_item4)
    public TextView tv_map;
    @BindView(R.id.tv_item5)
    public TextView tv_events;
    @BindView(R.id.tv_item6)
    public TextView tv_chat;
    @BindView(R.id.tv_item7)
    public TextView tv_humanLib;
    @BindView(R.id.tv_item1)
    public TextView tv_upcoming;
    @BindView(R.id.mcv_item1)
    public PixelatedCardView upcomingMCV;

    /**
     * Starts MenuItemActivity for card i without a transition animation, passing mMainEvents entry
     * i's heading, drawable and colour; the snapshot is stored before startActivity.
     */
    private void mcvClicked(int i) {
        Intent intent = new Intent(this, MenuItemActivity.class);
        intent.putParcelableArrayListExtra(JaldeliaUtils.EVENTS_PARCELABLE, new ArrayList<>(this.events));
        intent.putExtra("type", i);
        intent.putExtra("drawableId", this.mMainEvents.get(i).getDrawableId());
        intent.putExtra("heading", this.mMainEvents.get(i).getHeading());
        intent.putExtra("colour", this.mMainEvents.get(i).getColorId());
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        bitmap = getBitmapFromView(this.parent_layout);
        startActivity(intent);
    }

    // Plays a random animation on the view, then schedules the next one on a random card.
    private void animateView(View view) {
        // nextInt(4) picks any of the four animators with equal chance.
        AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), this.mAnimations[this.random.nextInt(this.mAnimations.length)]);
        animatorSet.setTarget(view);
        animatorSet.start();
        // nextInt(7) assumes materialCardViews holds exactly the seven cards built in onCreate.
        Runnable runnable = () -> animateView(this.materialCardViews[this.random.nextInt(7)]);
        this.runnable = runnable;
        // Delay is 1000 to 1999 ms; for example, nextInt returning 450 gives 1450 ms.
        this.handler.postDelayed(runnable, this.random.nextInt(1000) + 1000);
    }

    /**
     * Color.parseColor throws IllegalArgumentException if an entry's colour string is not a
     * recognised form such as "#RRGGBB".
     */
    private void putDataToLayout() {
        for (int i = 0; i < this.materialCardViews.length; i++) {
            this.textViews[i].setText(this.mMainEvents.get(i).getHeading());
            this.imageViews[i].setImageResource(this.mMainEvents.get(i).getDrawableId());
            this.materialCardViews[i].setBackgroundColor(Color.parseColor(this.mMainEvents.get(i).getColorId()));
        }
    }

    private void setUpOnClickListeners() {
        int i = 0;
        while (true) {
            PixelatedCardView[] cardViews = this.materialCardViews;
            if (i < cardViews.length) {
                // The lambda cannot capture the changing i, so each listener gets its own
                // effectively final copy; tapping card 3 opens item 3.
                int position = i;
                cardViews[i].setOnClickListener(view -> mcvClicked(position));
                i++;
            } else {
                return;
            }
        }
    }

    /**
     * Bitmap.createBitmap throws if the view has not been laid out yet and its width or height is
     * 0.
     */
    public Bitmap getBitmapFromView(View view) {
        Bitmap snapshot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(snapshot));
        return snapshot;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // On an uncaught exception, report it with device details through CrashActivity and kill the process.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            // The device fields follow the throwable's text with no separator before "API:"; an
            // SDK level of 30 yields "API: 30".
            String error = throwable.toString() + "API: " + Build.VERSION.SDK_INT + " Version: " + Build.VERSION.RELEASE + " H@rdw@re: " + Build.HARDWARE + " " + Build.BRAND + " " + Build.DEVICE + " " + Build.MODEL + " " + Build.MANUFACTURER + " " + Build.TAGS + " " + Build.USER;
            Intent intent = new Intent(getApplicationContext(), CrashActivity.class);
            intent.putExtra("error", error);
            // NEW_TASK is needed because the launch goes through the application context, not an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            finish();
            getApplicationContext().startActivity(intent);
            // The crash screen is requested before the process is killed.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        });
        setContentView(R.layout.activity_main_screen);
        ((JaldeliaApplication) getApplication()).getJaldeliaApplicationComponent().inject(this);
        // Runs after setContentView so the @BindView fields are filled before the arrays below
        // copy them.
        ButterKnife.bind(this);
        // All three arrays share one order, upcoming first to humanLib last; that index is also
        // the mMainEvents index and the type extra.
        this.textViews = new TextView[]{this.tv_upcoming, this.tv_profile, this.tv_schedule, this.tv_map, this.tv_events, this.tv_chat, this.tv_humanLib};
        this.imageViews = new ImageView[]{this.iv_upcoming, this.iv_profile, this.iv_schedule, this.iv_map, this.iv_events, this.iv_chat, this.iv_humanLib};
        this.materialCardViews = new PixelatedCardView[]{this.upcomingMCV, this.profileMCV, this.scheduleMCV, this.mapMCV, this.eventsMCV, this.chatMCV, this.humanLibMCV};
        putDataToLayout();
        setUpOnClickListeners();
        this.activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        this.configurationInfo = this.activityManager.getDeviceConfigurationInfo();
        // 0x20000 is OpenGL ES 2.0.
        this.supportsEs2 = this.configurationInfo.reqGlEsVersion >= 131072;
        if (this.supportsEs2) {
            // GLSurfaceView needs the client version set before setRenderer; without ES 2.0 the
            // surface never gets a renderer.
            this.mGlSurfaceView.setEGLContextClientVersion(2);
            this.mGlSurfaceView.setRenderer(new ParticleSystemRenderer(this.mGlSurfaceView));
            this.mGlSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Starts the animation loop that keeps itself going through the handler.
        animateView(this.materialCardViews[this.random.nextInt(7)]);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.presenter.setEventsGetView(null);
        // Removes only the pending step; an animation already playing on a card is not cancelled.
        this.handler.removeCallbacks(this.runnable);
    }

    @Override
    public void onEventsGet(List<Event> events) {
        // Replaces the intent's list, so later taps send these events until the next onResume
        // reloads the intent's list.
        this.events = events;
    }

    @Override
    public void onEventsGetError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume, so a list delivered by onEventsGet is overwritten by the intent's
        // list each time the screen returns.
        this.events = getIntent().getParcelableArrayListExtra(JaldeliaUtils.EVENTS_PARCELABLE);
        this.presenter.setEventsGetView(this);
    }
}
