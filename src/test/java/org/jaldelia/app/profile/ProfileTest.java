/*
 * Checks the profile card of the main menu by seeding what it reads, then opening it. The seed is
 * a QR saved through LoginModel from the stub server's QR route, plus two events registered in the
 * local store. The first test waits for the events list to get its adapter, then checks the name,
 * the QR bitmap, the list order and the text contrast, and follows the QR and edit buttons. The
 * second test opens the card with nothing seeded and expects the logo and the empty text.
 */
package org.jaldelia.app.profile;

import android.app.Application;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jaldelia.app.AppHost;
import org.jaldelia.app.MainActivity;
import org.jaldelia.app.R;
import org.jaldelia.app.database.JaldeliaStoreDbImpl;
import org.jaldelia.app.events.Event;
import org.jaldelia.app.events.EventListRecyclerViewAdapter;
import org.jaldelia.app.login.LoginModel;
import org.jaldelia.app.main.MenuFixture;
import org.jaldelia.app.main.MenuItemActivity;
import org.jaldelia.app.updateProfile.UpdateFragment;
import org.jaldelia.app.util.JaldeliaUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The profile (type 1) with the user's name, saved QR and subscribed events. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends MenuFixture {
    Application app = RuntimeEnvironment.getApplication();

    /**
     * Looks the fragment up by its class name, the tag it is added under; findFragmentByTag gives
     * null while it is not attached.
     */
    ProfileFragment profile(MenuItemActivity screen) {
        return (ProfileFragment) screen.getSupportFragmentManager().findFragmentByTag(ProfileFragment.class.getName());
    }

    @Test
    public void showsNameQrAndSubscribedEvents() throws Exception {
        MainActivity main = openMain(host);
        // The QR as login fetches and saves it, and two events subscribed as the details screen does.
        LoginModel login = new LoginModel(app);
        // Reads the user id and token that login stored in preferences; blockingFirst waits for
        // the stub's answer, so the QR is saved before the card opens.
        login.saveQr("ada", AppHost.api().getQr(login.preferences.getInt(JaldeliaUtils.USERID, 0),
                login.preferences.getString(JaldeliaUtils.TOKEN, ""), "/20" + JaldeliaUtils.QR_ROUTE).blockingFirst().getMessage());
        JaldeliaStoreDbImpl store = new JaldeliaStoreDbImpl(app);
        // blockingGet makes each registration land in the store before the card reads it.
        store.registerForEvent(2).blockingGet();
        store.registerForEvent(5).blockingGet();

        MenuItemActivity screen = openCard(host, main, 1);
        ProfileFragment profile = profile(screen);
        // The adapter is set only once the events have loaded, so its presence marks the screen as
        // ready; the wait is capped at 3 seconds.
        assertTrue(host.idleUntil(() -> profile.eventsRecyclerView.getAdapter() != null, 3000));
        // The name was saved in lower case, so the profile is expected to show it capitalised.
        assertEquals("Ada", profile.userNameView.getText().toString());
        assertEquals(300, ((BitmapDrawable) profile.qrImageView.getDrawable()).getBitmap().getWidth());
        assertEquals(View.GONE, profile.emptyText.getVisibility());
        List<String> names = new ArrayList<>();
        for (Event e : ((EventListRecyclerViewAdapter) profile.eventsRecyclerView.getAdapter()).mValues) names.add(e.getName());
        assertEquals(Arrays.asList("Bug Hunt", "Startup Pitch"), names);
        // Each row's name stands out from the list it is drawn on (the rows shown; the rest scroll).
        int background = ((ColorDrawable) profile.eventsRecyclerView.getBackground()).getColor();
        // Requires at least one laid-out row, so the contrast loop below cannot pass by checking
        // nothing.
        assertTrue(profile.eventsRecyclerView.getChildCount() > 0);
        for (int i = 0; i < profile.eventsRecyclerView.getChildCount(); i++) {
            TextView name = profile.eventsRecyclerView.getChildAt(i).findViewById(R.id.textview_title_event_name);
            // 4.5 to 1 is the WCAG AA minimum for normal-size text.
            assertTrue(ColorUtils.calculateContrast(name.getCurrentTextColor(), background) >= 4.5);
        }

        profile.qrImageView.performClick();
        // The click starts QrDisplayActivity through an intent, which the shadow records and the
        // host then starts.
        QrDisplayActivity qrScreen = host.start(shadowOf(app).getNextStartedActivity());
        assertEquals(300, ((BitmapDrawable) qrScreen.qrImageView.getDrawable()).getBitmap().getWidth());

        profile.editButton.performClick();
        // The fragment swap is committed asynchronously; with a condition that never holds, this
        // just runs the looper for the full 300 ms first.
        host.idleUntil(() -> false, 300);
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag(UpdateFragment.class.getName()));
    }

    @Test
    public void withoutQrOrSubscriptionsShowsLogoAndEmptyText() throws Exception {
        MenuItemActivity screen = openCard(host, openMain(host), 1);
        ProfileFragment profile = profile(screen);
        assertTrue(host.idleUntil(() -> profile.eventsRecyclerView.getAdapter() != null, 3000));
        // With no QR saved, the image view falls back to the app logo resource.
        assertEquals(R.drawable.jaldelia_logo, shadowOf(profile.qrImageView.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, profile.emptyText.getVisibility());
        assertEquals(0, profile.eventsRecyclerView.getAdapter().getItemCount());
    }
}
