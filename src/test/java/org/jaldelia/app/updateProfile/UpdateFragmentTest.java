/*
 * Opens the profile card, taps edit and waits for the update form to be filled from the server,
 * keeping the stub's stored details for user 1 at hand. One test edits two fields, submits, and
 * checks the success toast, the server-side details and the stored username. The other checks that
 * field errors stop the update and that a server refusal's message is shown, with the stored
 * details left unchanged.
 */
package org.jaldelia.app.updateProfile;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import org.jaldelia.app.main.MenuFixture;
import org.jaldelia.app.main.MenuItemActivity;
import org.jaldelia.app.profile.ProfileFragment;
import org.jaldelia.app.util.JaldeliaUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;

/** The update form reached from the profile's edit button. */
@RunWith(RobolectricTestRunner.class)
public class UpdateFragmentTest extends MenuFixture {
    UpdateFragment form;
    Map<String, String> details;

    @Before
    public void setUp() throws Exception {
        MenuItemActivity screen = openCard(host, openMain(host), 1);
        ((ProfileFragment) screen.getSupportFragmentManager().findFragmentByTag(ProfileFragment.class.getName()))
                .editButton.performClick();
        host.idleUntil(() -> false, 300);
        form = (UpdateFragment) screen.getSupportFragmentManager().findFragmentByTag(UpdateFragment.class.getName());
        // The college field is filled once the details arrive; waiting on it keeps the assertions
        // from reading empty fields.
        assertTrue(host.idleUntil(() -> form.college.getText().length() > 0, 5000));
        // This is the map the stub itself updates, so later reads see what the server stored.
        details = host.stub.users.get(1).details;
    }

    static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(JaldeliaUtils.USER_DETAILS, Context.MODE_PRIVATE);
    }

    void submitAndWaitForToast() {
        // Cleared first so a toast from an earlier step cannot satisfy the wait. The wait's result
        // is not checked; the toast assertions that follow do that.
        ShadowToast.reset();
        form.submitButton.performClick();
        host.idleUntil(() -> ShadowToast.getLatestToast() != null, 5000);
    }

    @Test
    public void loadsTheDetailsAndSendsTheUpdate() {
        assertEquals("Ada", form.userName.getText().toString());
        assertEquals("Ada L", form.voucherName.getText().toString());
        assertEquals("Trichy", form.city.getText().toString());
        assertEquals("9840012345", form.phoneNo.getText().toString());
        assertEquals("Hostel 3", form.address.getText().toString());

        form.userName.setText("Ada K");
        form.city.setText("Chennai");
        submitAndWaitForToast();
        assertEquals("Profile updated", ShadowToast.getTextOfLatestToast());
        assertFalse(form.progressDialog.isShowing());
        assertEquals("Chennai", details.get("user_city"));
        assertEquals("Ada K", details.get("user_name"));
        // The college was not edited and keeps its registered value.
        assertEquals("NIT", details.get("user_college"));
        // The profile shows the stored name, which follows the update.
        assertEquals("Ada K", preferences().getString(JaldeliaUtils.USERNAME, ""));
    }

    @Test
    public void fieldErrorsStopTheUpdateAndARefusalIsShown() {
        form.city.setText("");
        form.phoneNo.setText("call me");
        submitAndWaitForToast();
        assertEquals("Fill all the fields first", ShadowToast.getTextOfLatestToast());
        assertEquals("Enter a valid city name", form.city.getError().toString());
        assertEquals("Enter a valid phone number", form.phoneNo.getError().toString());
        // The untouched college field gets no error, so only the bad fields are flagged.
        assertNull(form.college.getError());
        // The stored city is unchanged after the rejected submit.
        assertEquals("Trichy", details.get("user_city"));

        // A valid form the server refuses: its message is shown.
        form.city.setText("Chennai");
        form.phoneNo.setText("9840012345");
        // The stub never issued this token, so its user check fails and it answers status 401 with
        // the message the toast must show.
        preferences().edit().putString(JaldeliaUtils.TOKEN, "stale").apply();
        submitAndWaitForToast();
        assertEquals("Invalid user or token", ShadowToast.getTextOfLatestToast());
        assertFalse(form.progressDialog.isShowing());
        assertEquals("Trichy", details.get("user_city"));
    }
}
