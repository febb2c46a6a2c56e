/*
 * Injects the store in onCreate. For each push it reads the title and body, preferring the
 * notification part over the data keys, then decides whether to show it. The store lookup blocks
 * until the event's registered flag is known. showNotification posts one notification per push,
 * and tapping it opens the splash screen.
 */
package org.jaldelia.app.messaging;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.R;
import org.jaldelia.app.database.JaldeliaStore;
import org.jaldelia.app.splash.SplashActivity;

/**
 * Receives pushes. A push whose data names an event ("event_id") is shown only when the user
 * subscribed to that event in the store; a push about no event is always shown.
 */
public class MessagingService extends FirebaseMessagingService {

    public static final String CHANNEL_ID = "event_notifications";
    public static final String KEY_EVENT_ID = "event_id";

    @Inject public JaldeliaStore jaldeliaStore;

    @Override
    public void onCreate() {
        super.onCreate();
        ((JaldeliaApplication) getApplicationContext()).getJaldeliaApplicationComponent().inject(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        String title = data.get("title");
        String body = data.get("body");
        // When a notification part is present, its title and body replace the data values, even
        // where one of them is null.
        if (remoteMessage.getNotification() != null) {
            title = remoteMessage.getNotification().getTitle();
            body = remoteMessage.getNotification().getBody();
        }
        String eventId = data.get(KEY_EVENT_ID);
        // An event missing from the store counts as not subscribed.
        if (eventId == null || jaldeliaStore.getEvent(Integer.parseInt(eventId))
                .map(event -> event.getRegistered()).onErrorReturnItem(false).blockingGet()) {
            showNotification(title, body);
        }
    }

    public void showNotification(String title, String body) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does not reset it, so repeating this for
            // every push is allowed.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Event notifications", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Android 12 and later require an explicit mutability flag on a PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, SplashActivity.class), PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.jaldelia_logo)
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        // The current time in milliseconds, cast to int, is the id, so each push gets its own
        // notification instead of replacing the last. For example, two pushes one millisecond
        // apart get ids that differ by 1.
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }
}
