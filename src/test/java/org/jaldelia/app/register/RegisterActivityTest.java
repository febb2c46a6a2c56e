/*
 * Drives RegisterActivity against AppHost's stub server. Each test starts screens through the
 * host, fills the RegisterFragment form through its ViewHolder and presses submit, then waits for
 * the activity to finish or for a toast. The stub's user records show what reached the server. A
 * fresh host per test starts them empty, and tearDown stops it.
 */
package org.jaldelia.app.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import org.jaldelia.app.AppHost;
import org.jaldelia.app.R;
import org.jaldelia.app.login.LoginActivity;
import org.jaldelia.app.util.JaldeliaUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Register from the login screen, the field checks and the server's answers. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private RegisterActivity open() {
        return host.start(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
    }

    private static RegisterFragment.ViewHolder form(RegisterActivity activity) {
        // The form lives in the fragment placed in R.id.frameLayout, and its holder exposes each
        // field directly.
        return ((RegisterFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout)).holder;
    }

    /** Fills every field validly with the given email, and clears earlier errors. */
    private static RegisterFragment.ViewHolder fill(RegisterActivity activity, String email) {
        RegisterFragment.ViewHolder form = form(activity);
        // Values and fields pair up by index, so both arrays must keep the same order and length.
        String[] values = {"asha", "Asha Rao", email, "secret", "secret", "State University", "B.Tech",
                "9840001111", "12 Beach Road", "620015", "India", "Tamil Nadu", "Chennai", "Early bird"};
        EditText[] fields = {form.username, form.fullName, form.email, form.password, form.confirmPassword,
                form.college, form.degree, form.phoneNo, form.address, form.pincode, form.country, form.state,
                form.city, form.voucherName};
        for (int i = 0; i < fields.length; i++) {
            fields[i].setText(values[i]);
            // Clears any error left by an earlier submit, so the next assertion sees only errors
            // from the new attempt.
            fields[i].setError(null);
        }
        // Gender is a radio choice, not text, so it is set apart from the loop.
        form.genderFemale.setChecked(true);
        return form;
    }

    @Test
    public void registersFromTheLoginScreen() {
        LoginActivity login = host.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ArrayList<View> link = new ArrayList<>();
        // The register link is found by its visible text, so changing that text breaks this
        // lookup.
        login.getWindow().getDecorView().findViewsWithText(link, "New here? Register", View.FIND_VIEWS_WITH_TEXT);
        link.get(0).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());

        RegisterActivity activity = host.start(next);
        fill(activity, "asha@example.com").submitButton.performClick();
        // The activity finishes once the server accepts the user; up to 60 seconds are allowed for
        // the round trip.
        assertTrue(host.idleUntil(activity::isFinishing, 60000));
        assertEquals("Registered successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("State University", host.stub.users.get(1).details.get("user_college"));
        assertEquals("Female", host.stub.users.get(1).details.get("user_sex"));
        // The year choice is never touched, so the first entry of RegisterUtilities.YEARS is what
        // gets sent.
        assertEquals(RegisterUtilities.YEARS[0], host.stub.users.get(1).details.get("user_year"));
    }

    @Test
    public void fieldChecksStopTheRequestAndServerRefusalsAreShown() {
        RegisterActivity activity = open();
        RegisterFragment.ViewHolder form = form(activity);
        // An empty form stops at the local check with a toast, and each required field below gets
        // its own error.
        form.submitButton.performClick();
        assertEquals("Fill all the fields first", ShadowToast.getTextOfLatestToast());
        for (TextView field : new TextView[]{form.username, form.fullName, form.email, form.password, form.college,
                form.degree, form.phoneNo, form.address, form.pincode, form.country, form.state, form.city}) {
            assertTrue(field.getResources().getResourceEntryName(field.getId()), field.getError() != null);
        }
        // The confirmation field carries no error on the empty form; its error appears on a
        // mismatch further down.
        assertNull(form.confirmPassword.getError());

        // This address has no domain suffix and must be refused before any request.
        fill(activity, "asha@example").submitButton.performClick();
        assertEquals("Enter a valid email", form.email.getError().toString());
        fill(activity, "asha@example.com").phoneNo.setText("phone");
        form.submitButton.performClick();
        assertEquals("Enter a valid phone number", form.phoneNo.getError().toString());
        // Differing only in letter case still counts as a mismatch.
        fill(activity, "asha@example.com").confirmPassword.setText("Secret");
        form.submitButton.performClick();
        assertEquals("Password do not match", form.confirmPassword.getError().toString());
        // Gives any request that slipped through time to reach the stub; none of the three refused
        // attempts should have.
        host.idleUntil(() -> false, 1000);
        assertTrue(host.stub.users.isEmpty());

        fill(activity, "asha@example.com").submitButton.performClick();
        assertTrue(host.idleUntil(activity::isFinishing, 60000));
        RegisterActivity again = open();
        // The same address in another case: the server is expected to refuse it as a duplicate,
        // and the screen is expected to stay open.
        fill(again, "ASHA@example.com").submitButton.performClick();
        assertTrue(host.idleUntil(() -> "Email already registered".equals(ShadowToast.getTextOfLatestToast()), 60000));
        assertFalse(again.isFinishing());
    }

    @Test
    public void recreatedScreenKeepsOneFormThatRegisters() {
        // Recreation must not add a second RegisterFragment on top of the restored one.
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().recreate().get();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        fill(activity, "asha@example.com").submitButton.performClick();
        assertTrue(host.idleUntil(activity::isFinishing, 60000));
        assertEquals("Registered successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownHostIsAnInternetConnectionError() {
        // Longer than a DNS name may be, so the resolver fails at once without asking a server.
        String label = new String(new char[60]).replace('\0', 'a');
        // Five labels of 60 characters joined by four dots give a 304-character host name, which
        // the static base URL now points at.
        JaldeliaUtils.JALDELIA_BASE_URL = "http://" + String.join(".", label, label, label, label, label) + "/";
        RegisterActivity activity = open();
        fill(activity, "asha@example.com").submitButton.performClick();
        assertTrue(host.idleUntil(() -> "Internet connection error".equals(ShadowToast.getTextOfLatestToast()), 60000));
    }
}
