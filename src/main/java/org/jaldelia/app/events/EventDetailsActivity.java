/*
 * Hosts the details fragment and passes subscription changes back to whichever screen started it
 * for a result.
 */
package org.jaldelia.app.events;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.jaldelia.app.R;
import org.jaldelia.app.util.JaldeliaUtils;

/**
 * Shows EventDetailsFragment for the Event passed under "EVENT ID". A subscription change sets
 * result code 1 with the changed event under JaldeliaUtils.EVENT_PARCELABLE.
 */
public class EventDetailsActivity extends AppCompatActivity implements EventDetailsFragment.EventDetailsSubscribeListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_details);

        // Replaced on every create, so a recreated screen gets this activity as its listener again.
        Event event = getIntent().getParcelableExtra("EVENT ID");
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.event_details_container, EventDetailsFragment.newInstance(event, this), EventDetailsFragment.class.getName())
                .commit();
    }

    @Override
    public void onEventSubscribe(Event event) {
        Intent data = new Intent();
        data.putExtra(JaldeliaUtils.EVENT_PARCELABLE, event);
        // Called on every successful change. Each call replaces the earlier result, so the caller
        // sees only the event's final state.
        setResult(1, data);
    }
}
