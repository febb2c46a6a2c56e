/*
 * Drives LoginActivity against AppHost's local server. One test covers a full login that stores
 * the user's details and a QR file, shows an announcement, then starts MainActivity with events.
 * The others cover rejected input, roll-number expansion, a failing details call, recreating the
 * screen, and the messages for an unknown host and a timeout. Each test gets a new host. The
 * preferences are the USER_DETAILS file the app writes, read back to see what the login saved.
 */
package org.jaldelia.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

import org.jaldelia.app.AppHost;
import org.jaldelia.app.MainActivity;
import org.jaldelia.app.R;
import org.jaldelia.app.util.JaldeliaUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in through the form, and the rules and error messages it rests on. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private AppHost host;
    private SharedPreferences preferences;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        preferences = RuntimeEnvironment.getApplication()
                .getSharedPreferences(JaldeliaUtils.USER_DETAILS, Context.MODE_PRIVATE);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Creates the account through the app's API with the password "secret", which the tests then
     * log in with.
     */
    private static void registerOnServer(String email) {
        Map<String, String> form = new HashMap<>();
        form.put("user_email", email);
        form.put("user_password", "secret");
        form.put("user_name", "Asha");
        AppHost.api().register(form).blockingFirst();
    }

    private LoginActivity open() {
        return host.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    private static LoginFragment submit(LoginActivity activity, String email, String password) {
        // The activity's interaction is its LoginFragment, and the input goes through that
        // fragment's fields and button.
        LoginFragment form = (LoginFragment) activity.interaction;
        form.getEmail().setText(email);
        form.getPassword().setText(password);
        form.holder.getLoginButton().performClick();
        return form;
    }

    private boolean announcementShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The announcement counts only as a showing AlertDialog whose text includes
        // "Announcement".
        return dialog instanceof AlertDialog && dialog.isShowing()
                && AppHost.texts(dialog.getWindow().getDecorView()).contains("Announcement");
    }

    @Test
    public void logsInSavesQrAndLoginThenOpensMain() {
        registerOnServer("asha@example.com");
        LoginActivity activity = open();

        // The first dialog on open asks for storage permission; its positive button leads to the
        // request.
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppHost.texts(prompt.getWindow().getDecorView()).contains("Please enable External Storage permissions"));
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(host.idleUntil(() -> shadowOf(activity).getLastRequestedPermission() != null, 1000));
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        submit(activity, "asha@example.com", "secret");
        Dialog loader = ShadowDialog.getLatestDialog();
        // While the login runs, the loader dialog's content is a LoaderView.
        assertTrue(loader.isShowing()
                && ((ViewGroup) loader.findViewById(android.R.id.content)).getChildAt(0) instanceof LoaderView);

        assertTrue(host.idleUntil(this::announcementShown, 60000));
        // The user is id 1, the first account registered on this host's server.
        assertEquals(1, preferences.getInt("user-id", 0));
        assertFalse(loader.isShowing());
        assertEquals("asha@example.com", preferences.getString("email", ""));
        assertEquals("Asha", preferences.getString("username", ""));
        // The saved token must be one the server issued to that user.
        assertTrue(host.stub.users.get(1).tokens.contains(preferences.getString("token", "")));
        // Only a non-empty file under the app's external files directory is required.
        File qr = new File(activity.getExternalFilesDir(null), "Jaldelia/asha_p20.png");
        assertTrue(qr.length() > 0);

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Keeps the last started intent that names a component across polls, so the unnamed
        // permission intent is passed over.
        Intent[] main = new Intent[1];
        // The permission request was started too; it names no component.
        assertTrue(host.idleUntil(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            return (main[0] = next != null && next.getComponent() != null ? next : main[0]) != null;
        }, 1000));
        assertEquals(MainActivity.class.getName(), main[0].getComponent().getClassName());
        // MainActivity receives a non-empty events list under EVENTS_PARCELABLE.
        assertFalse(main[0].getParcelableArrayListExtra(JaldeliaUtils.EVENTS_PARCELABLE).isEmpty());
    }

    @Test
    public void badInputShowsTheErrorAndARollNumberBecomesAnAddress() {
        registerOnServer("123456789@college.example");
        LoginActivity activity = open();
        // An empty address, eight digits and a one-character password each show the error text.
        for (String[] input : new String[][]{{"", "secret"}, {"12345678", "secret"}, {"asha@example.com", "s"}}) {
            LoginFragment form = submit(activity, input[0], input[1]);
            assertEquals(input[0], View.VISIBLE, form.holder.getErrorTextView().getVisibility());
        }

        // Nine digits are turned into the address registered above, so this wrong password does
        // reach the server.
        submit(activity, "123456789", "wrong");
        assertTrue(host.idleUntil(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()), 60000));

        LoginFragment form = submit(activity, "123456789", "secret");
        assertEquals(View.INVISIBLE, form.holder.getErrorTextView().getVisibility());
        assertTrue(host.idleUntil(() -> announcementShown() && preferences.getInt("user-id", 0) == 1, 60000));
        assertEquals("123456789@college.example", preferences.getString("email", ""));
    }

    @Test
    public void failedUserDetailsShowNoSuccess() {
        registerOnServer("asha@example.com");
        // Replaces the details handler with one that answers HTTP 200 but puts status_code 500 in
        // the body. The app's error message is therefore driven by that body field.
        host.stub.server.createContext("/20/user/details", exchange -> {
            byte[] body = "{\"status_code\":500,\"message\":{}}".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        submit(open(), "asha@example.com", "secret");
        assertTrue(host.idleUntil(() -> "Error retrieving user details".equals(ShadowToast.getTextOfLatestToast()), 60000));
        host.idleUntil(() -> false, 1000);
        assertFalse(announcementShown());
        // Nothing was saved: the user id is still at its default of 0.
        assertEquals(0, preferences.getInt("user-id", 0));
    }

    @Test
    public void recreatedScreenKeepsOneFormAndDrivesIt() {
        // After recreation there is one fragment, not one per creation.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().recreate().get();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        LoginFragment form = submit(activity, "", "secret");
        // The form that got the input is the one in the container.
        assertSame(activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout), form);
        assertEquals(View.VISIBLE, form.holder.getErrorTextView().getVisibility());
    }

    @Test
    public void unknownHostIsAnInternetConnectionError() {
        // Longer than a DNS name may be, so the resolver fails at once without asking a server.
        String label = new String(new char[60]).replace('\0', 'a');
        // The base URL is a static field, so the change holds for the requests of the activity
        // opened next.
        JaldeliaUtils.JALDELIA_BASE_URL = "http://" + String.join(".", label, label, label, label, label) + "/";
        submit(open(), "asha@example.com", "secret");
        assertTrue(host.idleUntil(() -> "Internet connection error".equals(ShadowToast.getTextOfLatestToast()), 60000));
    }

    @Test
    public void timeoutIsASlowInternetError() throws Exception {
        // A server that takes connections and never answers; the client gives up after its read timeout.
        try (ServerSocket silent = new ServerSocket(0, 10, InetAddress.getLoopbackAddress())) {
            JaldeliaUtils.JALDELIA_BASE_URL = "http://127.0.0.1:" + silent.getLocalPort() + "/";
            submit(open(), "asha@example.com", "secret");
            // Waits as long as the client's own timeout may take before it gives up.
            assertTrue(host.idleUntil(() -> "Internet too slow/ No Internet".equals(ShadowToast.getTextOfLatestToast()),
                    600000));
        }
    }
}
