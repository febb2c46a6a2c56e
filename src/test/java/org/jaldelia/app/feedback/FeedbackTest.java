/*
 * Drives FeedbackActivity's fifteen-row form: rating bars in rows 0–5 and check boxes in rows
 * 7–14. Two text fields and a submit view, taken as the last child of the text fields' parent,
 * complete the form. The first test walks through both client checks, a server rejection with no
 * stored login, and a successful send whose JSON body is read back from host.stub. The second
 * checks that rebinding rows keeps the answers, and that a reply arriving after the activity is
 * destroyed raises nothing.
 */
package org.jaldelia.app.feedback;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RatingBar;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jaldelia.app.AppHost;
import org.jaldelia.app.R;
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

/** The feedback form, its two checks, and the server's answer. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    View row(FeedbackActivity activity, int position) {
        // Throws a NullPointerException for a position that is not laid out; the rows used here
        // are all reached without scrolling.
        return activity.feedbackRecyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void feedbackChecksThenSends() {
        FeedbackActivity activity = host.start(new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class));
        host.idleUntil(() -> false, 500);
        assertEquals(15, activity.feedbackRecyclerView.getAdapter().getItemCount());
        assertTrue(AppHost.texts(activity.feedbackRecyclerView).containsAll(Arrays.asList(
                activity.getString(R.string.feedback_rating_question_one),
                activity.getString(R.string.feedback_mcq_question_eight))));
        ViewGroup form = (ViewGroup) activity.feedbackArtistsEditText.getParent();
        // The submit control is the last child of the text fields' parent.
        View submit = form.getChildAt(form.getChildCount() - 1);

        // No box ticked: the first check, whatever the ratings.
        for (int i = 0; i < 6; i++) {
            ((RatingBar) row(activity, i).findViewById(R.id.ratingBar)).setRating(4);
        }
        submit.performClick();
        // The check-box rule runs first: it fails here even though all six ratings are set.
        assertEquals("Please fill at least 1 Checkbox", ShadowToast.getTextOfLatestToast());

        // A box ticked but one rating left at zero: the second check.
        row(activity, 9).performClick();
        assertTrue(((CheckBox) row(activity, 9)).isChecked());
        ((RatingBar) row(activity, 5).findViewById(R.id.ratingBar)).setRating(0);
        submit.performClick();
        assertEquals("Please fill all the Rating Bars", ShadowToast.getTextOfLatestToast());
        // Neither check lets a request reach the server.
        assertTrue(host.stub.feedback.isEmpty());

        // All filled, but no login stored: the server's message, the form stays.
        ((RatingBar) row(activity, 5).findViewById(R.id.ratingBar)).setRating(2);
        activity.feedbackSuggestionsEditText.setText("More food stalls");
        submit.performClick();
        // The form stays open with the same answers, so it can be resubmitted after logging in
        // below.
        assertTrue(host.idleUntil(() -> "Invalid user or token".equals(ShadowToast.getTextOfLatestToast()), 20000));
        assertFalse(activity.isFinishing());

        // Logged in: sent as nine responses, "Thank You" and the form closes.
        int userId = AppHost.logIn("fb@example.org", "Hill College").getUserId();
        submit.performClick();
        assertTrue(host.idleUntil(() -> "Thank You".equals(ShadowToast.getTextOfLatestToast()), 20000));
        assertTrue(activity.isFinishing());
        JsonObject sent = host.stub.feedback.get(0);
        assertEquals(userId, sent.get("user_id").getAsInt());
        assertFalse(sent.get("is_admin").getAsBoolean());
        List<String> responses = new ArrayList<>();
        for (JsonElement r : sent.getAsJsonArray("data")) {
            responses.add(r.getAsJsonObject().get("question_id") + "=" + r.getAsJsonObject().get("response").getAsString());
        }
        // Questions 1–6 are the ratings: five 4s, and 2 for row 5. Question 7 packs rows 7–14 into
        // eight digits, and row 9 is the third of them, hence "00100000". Question 8 is the
        // suggestion, and question 9 is sent empty.
        assertEquals("[1=4, 2=4, 3=4, 4=4, 5=4, 6=2, 7=00100000, 8=More food stalls, 9=]", responses.toString());
    }

    /** Rows bound again show their own answers; a reply after the form is closed is dropped. */
    @Test
    public void reboundRowsKeepAnswersAndLateReplyIsDropped() {
        AppHost.logIn("fb2@example.org", "Hill College");
        // A controller rather than host.start, so the test can pause, stop and destroy the
        // activity itself.
        ActivityController<FeedbackActivity> form = Robolectric.buildActivity(FeedbackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class)).setup();
        FeedbackActivity activity = form.get();
        host.idleUntil(() -> false, 500);
        for (int i = 0; i < 6; i++) {
            ((RatingBar) row(activity, i).findViewById(R.id.ratingBar)).setRating(i % 5 + 1);
        }
        row(activity, 7).performClick();
        // Every row bound again, to the view holders the list has at hand.
        activity.feedbackRecyclerView.getAdapter().notifyDataSetChanged();
        host.idleUntil(() -> false, 500);
        for (int i = 0; i < 6; i++) {
            assertEquals(i % 5 + 1, ((RatingBar) row(activity, i).findViewById(R.id.ratingBar)).getRating(), 0);
        }
        for (int i = 7; i < 15; i++) {
            assertEquals(i == 7, ((CheckBox) row(activity, i)).isChecked());
        }

        // Sent, then the form closed before the server (which answers one request at a time) replies.
        List<Throwable> crashes = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        ViewGroup fields = (ViewGroup) activity.feedbackArtistsEditText.getParent();
        // Holding the stub's monitor keeps the server from answering until the activity is
        // destroyed, so the reply can only arrive late.
        synchronized (host.stub) {
            fields.getChildAt(fields.getChildCount() - 1).performClick();
            form.pause().stop().destroy();
        }
        // The request still reaches the server after the activity is gone.
        assertTrue(host.idleUntil(() -> host.stub.feedback.size() == 1, 20000));
        // No crash within 3 s; idleUntil returns false when its condition never held.
        assertFalse(host.idleUntil(() -> !crashes.isEmpty(), 3000));
    }
}
