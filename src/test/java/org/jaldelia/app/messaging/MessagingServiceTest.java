/*
 * Checks that MessagingService posts a notification for a push only when the push has no event id
 * or names an event the user has registered for. The service's own store is filled with the API's
 * events and registered for event 2. A series of pushes then covers a known event that is not
 * registered, an unknown event, the registered event, a push with no event, and event 2 again
 * after unregistering.
 */
package org.jaldelia.app.messaging;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import org.jaldelia.app.AppHost;
import org.jaldelia.app.database.JaldeliaStore;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A push notifies only for subscribed events; a push about no event always notifies. */
@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {
    AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    static RemoteMessage push(String eventId, String title) {
        RemoteMessage.Builder builder = new RemoteMessage.Builder("123@gcm.googleapis.com")
                .addData("title", title).addData("body", "Starts in 15 minutes");
        // The event-id key is left out entirely when eventId is null, which is how a push about no
        // event is sent.
        return eventId == null ? builder.build() : builder.addData(MessagingService.KEY_EVENT_ID, eventId).build();
    }

    @Test
    public void notifiesForSubscribedEventsAndGeneralPushes() {
        MessagingService service = Robolectric.buildService(MessagingService.class).create().get();
        JaldeliaStore store = service.jaldeliaStore;
        // The blocking calls make sure the events and the registration are stored before any push
        // arrives.
        store.addEventList(AppHost.api().getData().blockingFirst().getEvents()).blockingSubscribe();
        store.registerForEvent(2).blockingGet();
        ShadowNotificationManager notifications = shadowOf(
                (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE));

        service.onMessageReceived(push("1", "Code Sprint"));
        service.onMessageReceived(push("999", "No such event"));
        // Event 1 exists but was never registered for, and 999 matches no event, so neither posts
        // a notification.
        assertEquals(0, notifications.size());

        service.onMessageReceived(push("2", "Bug Hunt"));
        assertEquals(1, notifications.size());
        Notification shown = notifications.getAllNotifications().get(0);
        // The notification's title and text come from the push's "title" and "body" data.
        assertEquals("Bug Hunt", shadowOf(shown).getContentTitle());
        assertEquals("Starts in 15 minutes", shadowOf(shown).getContentText());

        service.onMessageReceived(push(null, "Gates open"));
        // A push with no event id skips the event check and notifies.
        assertEquals(2, notifications.size());

        store.unregisterForEvent(2).blockingGet();
        service.onMessageReceived(push("2", "Bug Hunt"));
        // After unregistering, event 2 is treated like event 1, so the count stays at 2.
        assertEquals(2, notifications.size());
    }
}
