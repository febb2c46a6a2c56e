/*
 * Sets up the state the screen tests need. openMain registers and authenticates a user through the
 * API and stores the login, and only then launches the app so that it starts logged in. The splash
 * then leads to MainActivity. openCard takes that MainActivity and taps one of its cards. Both
 * helpers are static and take the host, so tests that create their own AppHost can use them
 * without extending the class.
 */
package org.jaldelia.app.main;

import java.util.HashMap;
import java.util.Map;

import org.jaldelia.app.AppHost;
import org.jaldelia.app.MainActivity;
import org.jaldelia.app.login.LoginModel;
import org.jaldelia.app.login.LoginRegister;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/**
 * Reaches the main menu as a returning user does: a user registered and logged in at the stand-in
 * through the app's JaldeliaApi, the login stored as LoginModel.loginTrue stores it, then the
 * splash loads the events (API, store, read back) and opens MainActivity with them. A card tap
 * then opens its MenuItemActivity. Tests may extend it for a host started and stopped around each.
 */
public abstract class MenuFixture {
    protected AppHost host;

    @Before
    public void startHost() throws Exception {
        host = new AppHost();
    }

    @After
    public void stopHost() {
        host.stop();
    }

    /**
     * Each call registers the same user again, so a test should call it once per host;
     * MapFragmentTest caches the result for this reason.
     */
    public static MainActivity openMain(AppHost host) throws Exception {
        Map<String, String> form = new HashMap<>();
        String[] fields = {"email", "ada@example.org", "password", "secret", "name", "Ada", "voucher_name", "Ada L",
                "college", "NIT", "city", "Trichy", "state", "TN", "degree", "BTech", "phno", "9840012345",
                "address", "Hostel 3"};
        // The array alternates keys and values; each key gets the "user_" prefix, so "name" goes
        // into the form as "user_name".
        for (int i = 0; i < fields.length; i += 2) form.put("user_" + fields[i], fields[i + 1]);
        // blockingFirst waits for each API reply, so the account exists before authenticate and
        // the login reply exists before loginTrue stores it.
        AppHost.api().register(form).blockingFirst();
        LoginRegister login = AppHost.api().authenticate("ada@example.org", "secret").blockingFirst();
        new LoginModel(RuntimeEnvironment.getApplication()).loginTrue("ada@example.org", login, "Ada");
        host.launch();
        // follow is given a limit of 60000, which covers the splash loading the events before
        // MainActivity opens.
        return (MainActivity) host.follow(60000);
    }

    /** Taps card i of the main menu and starts the MenuItemActivity it opens. */
    public static MenuItemActivity openCard(AppHost host, MainActivity main, int i) {
        main.materialCardViews[i].performClick();
        MenuItemActivity next = (MenuItemActivity) host.follow(1000);
        // Idling for the full 500 lets the new screen and its fragments finish setting up before
        // the caller touches them.
        host.idleUntil(() -> false, 500);
        return next;
    }
}
