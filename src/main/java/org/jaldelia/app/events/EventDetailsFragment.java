/*
 * Builds the details screen from the Event in its arguments, wires the button to the injected
 * presenter, and flips the shown subscription state when the presenter reports success. onCreate
 * must run before onCreateView because it reads the event and injects the presenter. onCreateView
 * attaches this view to the presenter, and onDestroy detaches it. The registered field mirrors the
 * button: true shows the unsubscribe label and makes the next click unregister.
 */
package org.jaldelia.app.events;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.io.File;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.R;
import org.jaldelia.app.util.JaldeliaUtils;

/**
 * One event's details with a control to subscribe to or unsubscribe from its notifications. The
 * event travels in the arguments; the listener, when there is one, is told of every successful
 * change.
 */
public class EventDetailsFragment extends Fragment implements EventDetailsView {

    @Inject
    public EventDetailsPresenter presenter;
    @Inject
    public SharedPreferences preferences;

    /**
     * Read from the arguments in onCreate. success() updates its registered flag in place and
     * hands this same object to the listener.
     */
    public Event event;
    public EventDetailsSubscribeListener listener;
    /**
     * The state the button currently shows; it decides which presenter call a click makes.
     */
    public boolean registered;

    public TextView nameView, descriptionView, venueView, dateView, timeView, contactView;
    public ImageView imageView;
    public Button subscribeButton;

    public interface EventDetailsSubscribeListener {
        void onEventSubscribe(Event event);
    }

    public EventDetailsFragment() {
    }

    /**
     * The listener is kept in a field, not the arguments, so it may be null.
     */
    public static EventDetailsFragment newInstance(Event event, EventDetailsSubscribeListener listener) {
        EventDetailsFragment fragment = new EventDetailsFragment();
        Bundle args = new Bundle();
        args.putParcelable(JaldeliaUtils.EVENT_PARCELABLE, event);
        fragment.setArguments(args);
        // A fragment the system recreates through the empty constructor has this field null, which
        // success() allows for.
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on creation through newInstance, which is what sets the arguments.
        event = getArguments().getParcelable(JaldeliaUtils.EVENT_PARCELABLE);
        ((JaldeliaApplication) getActivity().getApplication()).getJaldeliaApplicationComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event_details, container, false);
        nameView = view.findViewById(R.id.event_details_name);
        descriptionView = view.findViewById(R.id.event_details_description);
        venueView = view.findViewById(R.id.event_details_venue);
        dateView = view.findViewById(R.id.event_details_date);
        timeView = view.findViewById(R.id.event_details_time);
        contactView = view.findViewById(R.id.event_details_contact);
        imageView = view.findViewById(R.id.event_details_image);
        subscribeButton = view.findViewById(R.id.event_details_subscribe);

        // Name and venue go through parseEventName to turn HTML entities into text; the
        // description is shown as received.
        nameView.setText(EventsUtils.parseEventName(event.getName()));
        descriptionView.setText(event.getDescription());
        venueView.setText(EventsUtils.parseEventName(event.getVenue()));
        dateView.setText(event.getDate());
        // The start and end times fill the two placeholders of the event_details_time string.
        timeView.setText(getString(R.string.event_details_time, event.getStartTime(), event.getEndTime()));
        // For example, contact 9876543210 is shown as "9876543210".
        contactView.setText(String.valueOf(event.getContactNo()));
        // The loaded image is also written to the cache directory under the event's id.
        if (!TextUtils.isEmpty(event.getEventImage())) {
            JaldeliaUtils.usePicasso(getActivity(), event.getEventImage(), imageView,
                    new File(getActivity().getCacheDir(), "event_" + event.getId() + ".jpg"));
        }

        // The click only asks the presenter. The label and the flag change when success() is
        // called back, not here.
        subscribeButton.setOnClickListener(v -> {
            if (registered) {
                presenter.onUnregister(event.getId());
            } else {
                presenter.onRegister(event.getId());
            }
        });

        // The event's own flag is shown first; the presenter then reports the stored one.
        updateEventDetailsFields(event.getRegistered());
        presenter.setEventDetailsView(this, event);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this fragment so the presenter stops calling into it.
        presenter.setEventDetailsView(null, null);
    }

    @Override
    public void updateEventDetailsFields(boolean registered) {
        this.registered = registered;
        // For example, registered true shows the unsubscribe label, so the next click calls
        // onUnregister.
        subscribeButton.setText(registered ? R.string.event_details_unsubscribe : R.string.event_details_subscribe);
    }

    @Override
    public void failure(String message) {
        // Failure leaves the registered flag and the button unchanged, so the user can retry the
        // same action.
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Success follows a click, so the flag flips to the other state.
     */
    @Override
    public void success(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        // Example: with registered false, a click calls onRegister; on success this flips the flag
        // to true and the button then reads unsubscribe.
        updateEventDetailsFields(!registered);
        // Copies the new flag onto the event so the listener receives the current state.
        event.setRegistered(registered);
        if (listener != null) {
            listener.onEventSubscribe(event);
        }
    }
}
