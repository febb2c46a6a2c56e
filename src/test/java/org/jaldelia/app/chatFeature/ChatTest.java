/*
 * Each of the three tests builds its own host. Messages reach the server by being added straight
 * into a user's chat list in host.stub.users. Every wait goes through host.idleUntil, so the main
 * looper advances while replies come back over the network.
 */
package org.jaldelia.app.chatFeature;

import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.jaldelia.app.AppHost;
import org.jaldelia.app.R;
import org.jaldelia.app.main.MainModel;
import org.jaldelia.app.main.MainUtils;
import org.jaldelia.app.main.MenuItemActivity;
import org.jaldelia.app.util.JaldeliaUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat card (MenuItemActivity type 5) and ChatActivity against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** The intent MainActivity sends for the chat card. */
    static Intent chatCard() {
        // Index 5 of MainUtils' list is the chat card, and its heading and colour are copied so
        // the intent matches a real tap; an empty event list is enough here.
        MainModel card = MainUtils.getMainEvents().get(5);
        return new Intent(RuntimeEnvironment.getApplication(), MenuItemActivity.class)
                .putParcelableArrayListExtra(JaldeliaUtils.EVENTS_PARCELABLE, new ArrayList<>())
                .putExtra(MainUtils.INTENT_EXTRA_TYPE, 5)
                .putExtra(MainUtils.INTENT_EXTRA_HEADING, card.getHeading())
                .putExtra(MainUtils.INTENT_EXTRA_TEXT_COLOUR, card.getColorId());
    }

    @Test
    public void chatShowsGreetingSendsPollsAndReportsErrors() {
        // The returned user id is the key to this user's record at the server.
        int userId = AppHost.logIn("chat@example.org", "Hill College").getUserId();
        MenuItemActivity activity = host.start(chatCard());
        ChatFragment chat = (ChatFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ChatFragment.class.getName());
        String greeting = activity.getString(R.string.default_chat_message);
        // Exactly one item means the greeting has arrived and the new user's empty history added
        // nothing.
        assertTrue(host.idleUntil(() -> chat.mAdapter.getItemCount() == 1, 20000));
        // A further 200 virtual ms lets the RecyclerView lay out its rows before their texts are
        // read.
        host.idleUntil(() -> false, 200);
        assertTrue(AppHost.texts(chat.chatRecyclerView).contains(greeting));

        // Blank input: a hint, nothing sent.
        chat.editMessage.setText("   ");
        chat.sendMessage.performClick();
        assertEquals("Please Enter Text", ShadowToast.getTextOfLatestToast());
        // This is the server's live list for the user, so messages added to it later show up
        // through the same reference.
        List<Map<String, String>> sent = host.stub.users.get(userId).chat;
        assertTrue(sent.isEmpty());

        chat.editMessage.setText("  Where is the main hall?  ");
        chat.sendMessage.performClick();
        // The box is cleared as soon as the message is sent, before the server answers.
        assertEquals("", chat.editMessage.getText().toString());
        assertTrue(host.idleUntil(() -> chat.mAdapter.getItemCount() == 2, 20000));
        // The server receives the trimmed text, with the surrounding spaces gone.
        assertEquals("Where is the main hall?", sent.get(0).get("message"));
        assertEquals("Where is the main hall?", chat.mAdapter.chatList.get(0).getMessage());

        // A reply at the server shows after the next poll, ten seconds on: the newest nearest the
        // input box (index 0 of the reversed list), the greeting at the top.
        Map<String, String> reply = new HashMap<>();
        reply.put("message", "Behind the library");
        reply.put("sender", "admin");
        sent.add(reply);
        // 20000 virtual ms covers at least one ten-second poll.
        assertTrue(host.idleUntil(() -> chat.mAdapter.getItemCount() == 3, 20000));
        assertEquals(List.of("Behind the library", "Where is the main hall?", greeting),
                chat.mAdapter.chatList.stream().map(ChatAllData::getMessage).collect(Collectors.toList()));
        host.idleUntil(() -> false, 200);
        assertTrue(AppHost.texts(chat.chatRecyclerView).contains("Behind the library"));

        // Log out through the toolbar menu, log in as another user who has a history of their own:
        // the chat shows that user's history only, and what they send is posted under their id.
        shadowOf(activity).clickMenuItem(R.id.log_out);
        int otherId = AppHost.logIn("chat3@example.org", "Hill College").getUserId();
        List<Map<String, String>> otherSent = host.stub.users.get(otherId).chat;
        Map<String, String> earlier = new HashMap<>();
        earlier.put("message", "Is lunch served?");
        earlier.put("sender", "user");
        // The earlier message is added before the chat opens, so the first fetch already returns
        // it.
        otherSent.add(earlier);
        MenuItemActivity other = host.start(chatCard());
        ChatFragment otherChat = (ChatFragment) other.getSupportFragmentManager()
                .findFragmentByTag(ChatFragment.class.getName());
        // Two items: the second user's earlier message and the greeting, with nothing from the
        // first user.
        assertTrue(host.idleUntil(() -> otherChat.mAdapter.getItemCount() == 2, 20000));
        assertEquals(List.of("Is lunch served?", greeting),
                otherChat.mAdapter.chatList.stream().map(ChatAllData::getMessage).collect(Collectors.toList()));
        otherChat.editMessage.setText("Thanks");
        otherChat.sendMessage.performClick();
        assertTrue(host.idleUntil(() -> otherSent.size() == 2, 20000));
        assertEquals("Thanks", otherSent.get(1).get("message"));
        // The first user's list is untouched, still holding the sent message and the reply.
        assertEquals(2, sent.size());

        // No server: the connection toast.
        host.stub.stop();
        otherChat.editMessage.setText("Anyone?");
        otherChat.sendMessage.performClick();
        // With the server stopped, the send fails, and the connection text must be the latest
        // toast.
        assertTrue(host.idleUntil(() -> "Please Check Your Internet Connection".equals(ShadowToast.getTextOfLatestToast()), 20000));
    }

    @Test
    public void chatActivityShowsGreetingAndSends() {
        AppHost.logIn("chat2@example.org", "Hill College");
        ChatActivity activity = host.start(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class));
        assertEquals("Jaldelia Support", activity.getSupportActionBar().getTitle());
        // One item, the greeting, must be there before anything is sent.
        assertTrue(host.idleUntil(() -> activity.mAdapter.getItemCount() == 1, 20000));
        activity.editMessage.setText("Hello");
        activity.sendMessage.performClick();
        assertTrue(host.idleUntil(() -> activity.mAdapter.getItemCount() == 2, 20000));
        host.idleUntil(() -> false, 200);
        List<String> texts = AppHost.texts(activity.chatRecyclerView);
        // Passing the texts as the message puts what was found into any failure.
        assertTrue(texts.toString(), texts.contains("Hello") && texts.contains(activity.getString(R.string.default_chat_message)));
    }

    /** Leaving and coming back: polling goes on; a fetch that ends after the chat is gone is dropped. */
    @Test
    public void pollingResumesAndLateRepliesAreDropped() {
        int userId = AppHost.logIn("chat4@example.org", "Hill College").getUserId();
        List<Map<String, String>> sent = host.stub.users.get(userId).chat;
        Map<String, String> reply = new HashMap<>();
        reply.put("message", "Behind the library");
        reply.put("sender", "admin");

        // The chat screen stopped and started again, as when the user goes away and comes back.
        ActivityController<ChatActivity> screen = Robolectric.buildActivity(ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)).setup();
        assertTrue(host.idleUntil(() -> screen.get().mAdapter.getItemCount() == 1, 20000));
        // The reply is added while the screen is stopped, so only polling after the restart can
        // fetch it.
        screen.pause().stop();
        sent.add(reply);
        screen.restart().resume();
        assertTrue(host.idleUntil(() -> screen.get().mAdapter.getItemCount() == 2, 20000));
        // The screen is fully destroyed before the card is built.
        screen.pause().stop().destroy();

        // The chat card paused and resumed. (The chat screens share one presenter.)
        ActivityController<MenuItemActivity> card = Robolectric.buildActivity(MenuItemActivity.class, chatCard()).setup();
        ChatFragment chat = (ChatFragment) card.get().getSupportFragmentManager()
                .findFragmentByTag(ChatFragment.class.getName());
        // Two items: the card's fetch returns the reply added for the screen, because the history
        // belongs to the user.
        assertTrue(host.idleUntil(() -> chat.mAdapter.getItemCount() == 2, 20000));
        card.pause().resume();
        // The same map is added a second time, so the history holds the reply twice and the
        // adapter reaches 3.
        sent.add(reply);
        assertTrue(host.idleUntil(() -> chat.mAdapter.getItemCount() == 3, 20000));

        // The chat card left while its first fetch is still at the server (which answers one
        // request at a time): the reply comes to a fragment no longer attached.
        List<Throwable> crashes = new ArrayList<>();
        // While this block holds the stub's monitor, the first fetch stays unanswered, so the card
        // is torn down with its request still open.
        synchronized (host.stub) {
            ActivityController<MenuItemActivity> left = Robolectric.buildActivity(MenuItemActivity.class, chatCard()).setup();
            // The collector is installed before teardown, so an exception from the late reply on
            // any thread is recorded instead of ending the run; AppHost.stop removes it.
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
            left.pause().stop().destroy();
        }
        // Once the monitor is released, no uncaught exception may arrive within three virtual
        // seconds.
        assertFalse(host.idleUntil(() -> !crashes.isEmpty(), 3000));
    }
}
