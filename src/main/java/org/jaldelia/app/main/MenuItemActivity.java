/*
 * Shows one section of the app, chosen by the launching intent's type extra. onCreate installs a
 * process-wide crash handler, injects the presenter and preferences, binds views, lays a pixel
 * view over MainActivity.bitmap, styles the header from the heading and colour extras, reads the
 * event list, and places one fragment in fragmentContainer. For Upcoming, the fragment asks for
 * filtering through applyFiltersForUpcoming, the presenter replies through onUpcomingEventsGet,
 * and the reply is passed to the fragment found by its tag. Event clicks stack a details fragment,
 * and logging out clears preferences and restarts at the login screen.
 */
package org.jaldelia.app.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import org.jaldelia.app.CrashActivity;
import org.jaldelia.app.MainActivity;
import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.R;
import org.jaldelia.app.chatFeature.ChatFragment;
import org.jaldelia.app.events.ClusterListFragment;
import org.jaldelia.app.events.Event;
import org.jaldelia.app.events.EventDetailsFragment;
import org.jaldelia.app.login.LoginActivity;
import org.jaldelia.app.maps.MapFragment;
import org.jaldelia.app.particle_system.layout.PixelsFrameLayout;
import org.jaldelia.app.pixelator.Pixelator;
import org.jaldelia.app.profile.ProfileFragment;
import org.jaldelia.app.schedule.ScheduleListFragment;
import org.jaldelia.app.upcoming.UpcomingEventsFragment;
import org.jaldelia.app.upcoming.UpcomingEventsGetView;
import org.jaldelia.app.upcoming.UpcomingEventsPresenter;
import org.jaldelia.app.util.JaldeliaUtils;

/**
 * Serves as the listener for the cluster list and upcoming fragments, and as the view the upcoming
 * presenter reports back to.
 */
public class MenuItemActivity extends AppCompatActivity implements ClusterListFragment.OnFragmentInteractionListener, UpcomingEventsFragment.UpcomingEventsListener, UpcomingEventsGetView {

	//Global Variables ---
	public RelativeLayout.LayoutParams layoutParams ;
	/**
	 * Screen size in pixels, read once in onCreate and handed to Pixelator.
	 */
	public DisplayMetrics displayMetrics ;
	/**
	 * Taken from the launching intent, so it is null when that extra is absent; the same list is
	 * handed to each list fragment.
	 */
	public List<Event> events;
	public int deviceWidth, deviceHeight ;
	
	//Mirror and Function Objects ---
	@BindView(R.id.next_textView) public TextView mText ;
	@BindView(R.id.next_backButton) public ImageButton mBackButton ;

	@BindView(R.id.pixel_frame) public PixelsFrameLayout pixelsFrameLayout ;
	@BindView(R.id.pixel_frame_object) public FrameLayout pixelLayout ;
	@BindView(R.id.toolbar) public Toolbar toolbar;

	/**
	 * Set by MenuItemActivity_MembersInjector when the application component injects this screen.
	 */
	@Inject public UpcomingEventsPresenter presenter;
	@Inject public SharedPreferences preferences;
	// The crash handler this screen installs, and the one it replaced.
	public Thread.UncaughtExceptionHandler crashHandler, previousCrashHandler;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Saved before it is replaced so onDestroy can put it back.
		previousCrashHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(crashHandler = (thread, e) -> {
			// The report joins the exception text with the SDK level, release and several Build
			// hardware and device fields, and is passed to CrashActivity under the "error" key.
			String errorReport = e.toString() + "API: " + Build.VERSION.SDK_INT + " Version: " + Build.VERSION.RELEASE + " H@rdw@re: " + Build.HARDWARE + " " + Build.BRAND + " " + Build.DEVICE + " " + Build.MODEL + " " + Build.MANUFACTURER + " " + Build.TAGS + " " + Build.USER;
			Intent intent = new Intent(getApplicationContext(), CrashActivity.class);
			intent.putExtra("error", errorReport);
			// Needed because the activity is started from the application context rather than from
			// an activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			finish();
			MenuItemActivity.this.getApplicationContext().startActivity(intent);
			// Ends this process right after CrashActivity is launched, so the crashed state does
			// not keep running behind it.
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);

		});



		((JaldeliaApplication) getApplication()).getJaldeliaApplicationComponent().inject(this);

		// Must come before ButterKnife.bind, which looks up the bound views in this layout; every
		// use of mText, mBackButton and the pixel views below depends on that binding.
		setContentView(R.layout.activity_menu_item);
		ButterKnife.bind(this);

		// Uses the normal back handling, so a stacked EventDetailsFragment is popped before the
		// screen closes.
		mBackButton.setOnClickListener(v -> onBackPressed());

		//Getting The Device Screen Width and Height to calculate the Pixel Size---
		displayMetrics = new DisplayMetrics() ;
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		deviceWidth = displayMetrics.widthPixels ;
		deviceHeight = displayMetrics.heightPixels ;
		
		//Setting up the Pixelator View with Bitmap---
		Pixelator pixelator = new Pixelator(MenuItemActivity.this, MainActivity.bitmap, pixelsFrameLayout , deviceWidth, deviceHeight) ;
		// MATCH_PARENT on both sides makes the pixel view fill pixelLayout.
		layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT) ;
		
		pixelLayout.addView(pixelator, layoutParams) ;
		
		//Setting Up Top Mask Text View Icon/Name---
		mText.setText(getIntent().getStringExtra(MainUtils.INTENT_EXTRA_HEADING)) ;
		// The colour extra must be a string Color.parseColor accepts, such as "#48c98b" for
		// Profile; a missing or malformed value throws here. The same string tints the text, its
		// shadow and the back button.
		mText.setTextColor(Color.parseColor(getIntent().getStringExtra(MainUtils.INTENT_EXTRA_TEXT_COLOUR)));
		// Shadow blur radius 8, offset 2 right and 4 down.
		mText.setShadowLayer(8, 2, 4, Color.parseColor(getIntent().getStringExtra(MainUtils.INTENT_EXTRA_TEXT_COLOUR)));
		mBackButton.setColorFilter(Color.parseColor(getIntent().getStringExtra(MainUtils.INTENT_EXTRA_TEXT_COLOUR)));
		
		//Setting Up The Transition Name for Top Mask textView---
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
			// Transition names exist only from API 21 (Lollipop), hence the version check.
			mText.setTransitionName(getString(R.string.transition_name_text));
		}
		events=getIntent().getParcelableArrayListExtra(JaldeliaUtils.EVENTS_PARCELABLE);
		// The case numbers follow the order of
		// MainUtils.getMainEvents. A missing type gives -1, and any unmatched value leaves the
		// container empty.
		switch (getIntent().getIntExtra(MainUtils.INTENT_EXTRA_TYPE, -1)) {
				
			case MainUtils.UPCOMING :
				upcoming();
				break ;
				
			case MainUtils.PROFILE :
				profile();
				break ;
				
			case 2 :
				schedule();
				break ;
			case 3 :
				map();
				break ;
			case 4 :
				events() ;
				break ;
				
			case 5 :
				chat() ;
				break ;
				
			case 6 :
				humanLibrary();
				break ;
				
			default :
				break ;
		}


		// The toolbar becomes the action bar so the menu from onCreateOptionsMenu appears; its
		// title is hidden because the heading is shown in mText.
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Puts back the handler this screen replaced, unless another screen has installed its own
		// since, so no process-wide handler holds this destroyed screen.
		if (Thread.getDefaultUncaughtExceptionHandler() == crashHandler) Thread.setDefaultUncaughtExceptionHandler(previousCrashHandler);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.toolbar_menu_items_main, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.log_out) {
			// Clears every stored preference, not just login data.
			preferences.edit().clear().apply();
			Intent intent = new Intent(this, LoginActivity.class);
			// With NEW_TASK, CLEAR_TASK removes this screen and the rest of its task, so back
			// cannot return here after logging out.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	

	//Performs operations regarding each main icon
	//Event list
	private void events() {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// events and humanLibrary differ only in the third string passed to
		// ClusterListFragment.newInstance.
		ClusterListFragment fragment=ClusterListFragment.newInstance(events, this, "all_events") ;
		// replace drops whatever the container holds, and with no back stack entry, back then
		// leaves the activity.
		ft.replace(R.id.fragmentContainer, fragment, null);
		ft.commit();
	}

	//Human Library list
	private void humanLibrary() {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ClusterListFragment fragment=ClusterListFragment.newInstance(events, this, "Human Library") ;
		ft.replace(R.id.fragmentContainer, fragment, null);
		ft.commit();
	}

	private void map() {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		MapFragment fragment = new MapFragment() ;

		// Tagged with the class name so it can later be found with findFragmentByTag.
		ft.replace(R.id.fragmentContainer, fragment, MapFragment.class.getName());
		ft.commit();
	}


	private void schedule() {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// The four animators are for enter, exit, pop enter and pop exit.
		ft.setCustomAnimations(R.animator.card_fade_in, R.animator.card_fade_out, R.animator.card_fade_in, R.animator.card_fade_out);

		ScheduleListFragment fragment = ScheduleListFragment.newInstance(events);
		ft.replace(R.id.fragmentContainer, fragment, ScheduleListFragment.class.getName());
		ft.commit();
	}

	private void profile() {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ProfileFragment fragment =  ProfileFragment.newInstance() ;
		ft.replace(R.id.fragmentContainer, fragment, ProfileFragment.class.getName());
		ft.commit();
	}

	private void upcoming() {
		((JaldeliaApplication) this.getApplication()).getJaldeliaApplicationComponent().inject(this);
		// Must happen before the fragment is shown, since the fragment's filter requests reach the
		// presenter through applyFiltersForUpcoming and results come back to this activity.
		presenter.setUpcomingEventsGetView(this);

		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.setCustomAnimations(R.animator.card_fade_in, R.animator.card_fade_out, R.animator.card_fade_in, R.animator.card_fade_out);

		UpcomingEventsFragment fragment = UpcomingEventsFragment.newInstance(events);
		// onUpcomingEventsGet finds the fragment by this tag.
		ft.replace(R.id.fragmentContainer, fragment, UpcomingEventsFragment.class.getName());

		ft.commit();
	}

	private void chat() {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.setCustomAnimations(R.animator.card_fade_in, R.animator.card_fade_out, R.animator.card_fade_in, R.animator.card_fade_out);

		ChatFragment fragment = new ChatFragment();
		ft.replace(R.id.fragmentContainer, fragment, ChatFragment.class.getName());
		ft.commit();
	}

	@Override
	public void itemClicked(Event event) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// add rather than replace keeps the list underneath, and the back stack entry lets back
		// pop the details and show the list again.
		ft.add(R.id.fragmentContainer, EventDetailsFragment.newInstance(event, null), EventDetailsFragment.class.getName());
		ft.addToBackStack(EventDetailsFragment.class.getName());
		ft.commit();
	}

	@Override
	public void applyFiltersForUpcoming(String searchQuery, String category, int eventId) {
		// Results are delivered through onUpcomingEventsGet.
		presenter.getUpcomingEvents(searchQuery, category, eventId);
	}

	@Override
	public void onClusterSelected(String clusterName) {
	}

	@Override
	public void onUpcomingEventsGet(List<Event> events) {
		// Null when the Upcoming fragment is not in the fragment manager, for example when another
		// section is showing; the result is then dropped.
		UpcomingEventsFragment upcomingEventsFragment = (UpcomingEventsFragment) getSupportFragmentManager().findFragmentByTag(UpcomingEventsFragment.class.getName());
		if(upcomingEventsFragment != null) {
			upcomingEventsFragment.updateFilteredEventListDetails(events);
		}
	}
}
