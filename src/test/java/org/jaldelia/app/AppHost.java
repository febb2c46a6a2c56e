/*
 * Each test builds one host in setup and calls stop in teardown. The constructor rewrites the
 * app's static base URLs and clears CrashApiService.mService, so it must run before the app first
 * sends a request. launch and start build activities through Robolectric and record the newest one
 * in current. idleUntil drives time, and nextStarted and follow use it to step from screen to
 * screen. The static helpers read texts, save screenshots, reach the app's API and log a user in,
 * and none of them touches the host's fields.
 */
package org.jaldelia.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.jaldelia.app.api.JaldeliaApi;
import org.jaldelia.app.login.LoginModel;
import org.jaldelia.app.login.LoginRegister;
import org.jaldelia.app.util.JaldeliaUtils;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import stubs.ApiStub;

/**
 * The host's part, shared by the start and the tests: the API stand-in on 127.0.0.1 with the app's
 * base URLs pointed at it, Firebase started as FirebaseInitProvider does on a device, the launcher
 * activity, and each activity that the app starts after it.
 */
public class AppHost {
    /**
     * Tests read the server's recorded data, such as users and crashReports, through this field.
     */
    public final ApiStub stub;
    /**
     * Every call to start overwrites this field with the activity it just built.
     */
    public Activity current;

    public AppHost() throws Exception {
        stub = ApiStub.start(0, Paths.get("stubs/events.json"));
        // These are static fields, so the new URL holds for every later request in the JVM until
        // another host overwrites it.
        JaldeliaUtils.JALDELIA_BASE_URL = stub.baseUrl();
        JaldeliaUtils.CRASH_BASE_URL = stub.baseUrl();
        CrashApiService.mService = null;
        // Existing Firebase instances are cleared before the provider runs, so each test starts
        // Firebase anew instead of meeting an instance from an earlier test.
        FirebaseApp.clearInstancesForTest();
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
    }

    public Activity launch() {
        JaldeliaApplication app = (JaldeliaApplication) RuntimeEnvironment.getApplication();
        // Uses the manifest's launcher intent, so the test starts whatever activity the app
        // declares as its entry point.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    /**
     * Both launch and follow go through here, so current always holds the last activity built,
     * whether or not it is still in front.
     */
    public <T extends Activity> T start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            current = controller.get();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper (virtual time) and the network (real time) until the condition holds. */
    public boolean idleUntil(BooleanSupplier condition, long virtualMillis) {
        // Each round advances the main looper by 100 ms of virtual time and sleeps 10 ms of real
        // time so network threads can answer. For example, virtualMillis 1000 gives 11 rounds:
        // 1100 virtual ms and about 110 real ms.
        for (long t = 0; t <= virtualMillis; t += 100) {
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag, and the loop still runs to its bound.
                Thread.currentThread().interrupt();
            }
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        // One last check after the final advance, so a condition met in the last step still
        // counts.
        return condition.getAsBoolean();
    }

    /** Waits for the next activity that the app starts and gives its intent. Null when none comes. */
    public Intent nextStarted(long virtualMillis) {
        JaldeliaApplication app = (JaldeliaApplication) RuntimeEnvironment.getApplication();
        // getNextStartedActivity removes the intent from the queue, so the lambda stores it in
        // this one-slot array the moment it is seen.
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null, virtualMillis);
        return next[0];
    }

    /** Waits for the next activity that the app starts, and starts it. Null when none comes. */
    public Activity follow(long virtualMillis) {
        Intent next = nextStarted(virtualMillis);
        return next == null ? null : start(next);
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden or gone view is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Empty texts are left out, and the walk is depth-first, listing a view's own text before
        // its children's.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView().getRootView();
        // Both sizes are clamped to at least 1, because createBitmap rejects zero, which a view
        // not yet laid out would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and an existing file with the same name
        // is overwritten.
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The app's own JaldeliaApi, as its Dagger component provides it. */
    public static JaldeliaApi api() {
        JaldeliaApplication app = (JaldeliaApplication) RuntimeEnvironment.getApplication();
        // This reads the generated component's provider field directly, so the cast only holds
        // while the app's component is the Dagger-generated class.
        return ((DaggerJaldeliaApplicationComponent) app.getJaldeliaApplicationComponent()).jaldeliaApiProvider.get();
    }

    /**
     * Registers a user of the college at the stand-in, logs in through the app's JaldeliaApi and
     * stores the login as LoginPresenterImpl does (LoginModel.loginTrue). Returns the login reply.
     */
    public static LoginRegister logIn(String email, String college) {
        Map<String, String> form = new HashMap<>();
        form.put("user_email", email);
        form.put("user_password", "secret");
        form.put("user_college", college);
        // blockingFirst waits on the calling thread, and only an error fails the call, because the
        // reply itself is not checked; every user gets the same password.
        api().register(form).blockingFirst();
        LoginRegister login = api().authenticate(email, "secret").blockingFirst();
        new LoginModel(RuntimeEnvironment.getApplication()).loginTrue(email, login, email);
        return login;
    }

    public void stop() {
        stub.stop();
        // Removes a default handler a test may have installed, such as ChatTest's crash collector,
        // so it does not carry into the next test.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }
}
