/*
 * Shows the signed-in user's profile. onCreate injects the presenter and context; onCreateView
 * builds the views, wires the QR and edit taps, then hands itself to the presenter and asks for a
 * refresh. The presenter answers through updateProfileDetails, which fills the name, picks the QR
 * image and sets a fresh event list adapter.
 */
package org.jaldelia.app.profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.R;
import org.jaldelia.app.events.Event;
import org.jaldelia.app.events.EventDetailsFragment;
import org.jaldelia.app.events.EventListRecyclerViewAdapter;
import org.jaldelia.app.updateProfile.UpdateFragment;

/**
 * The user's name, QR and subscribed events. The QR opens QrDisplayActivity with a shared element
 * transition, and the edit button opens UpdateFragment in the same container.
 */
public class ProfileFragment extends Fragment implements ProfileView {

    @Inject
    public ProfilePresenter presenter;

    @Inject
    public Context context;

    public TextView userNameView;
    public ImageView qrImageView;
    public RecyclerView eventsRecyclerView;
    public TextView emptyText;
    public Button editButton;

    /**
     * The framework recreates fragments through this no-argument constructor, so setup belongs in
     * the lifecycle methods.
     */
    public ProfileFragment() {
    }

    /**
     * Takes no arguments and puts nothing in a bundle, so what the screen shows depends only on
     * what the presenter reports.
     */
    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection has to happen here, before onCreateView reads both injected fields.
        super.onCreate(savedInstanceState);
        ((JaldeliaApplication) getActivity().getApplication()).getJaldeliaApplicationComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        userNameView = view.findViewById(R.id.profile_user_name);
        qrImageView = view.findViewById(R.id.profile_qr);
        eventsRecyclerView = view.findViewById(R.id.profile_events_list);
        emptyText = view.findViewById(R.id.profile_events_empty);
        editButton = view.findViewById(R.id.profile_edit);

        // Uses the injected context, which exists only because onCreate ran first.
        eventsRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        // QrDisplayActivity postpones its enter transition until its image is set; this view is
        // the shared element it moves from.
        qrImageView.setOnClickListener(v -> {
            // The shared-element option pairs qrImageView with the transition name from resources;
            // the started activity must use the same name for the image to animate between
            // screens.
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    getActivity(), qrImageView, getString(R.string.transition_name_qr_code));
            startActivity(new Intent(context, QrDisplayActivity.class), options.toBundle());
        });

        // replace removes this fragment's view from fragmentContainer. The back stack entry brings
        // it back on Back, and onCreateView then runs again and asks the presenter for fresh data.
        editButton.setOnClickListener(v -> getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragmentContainer, new UpdateFragment(), UpdateFragment.class.getName())
                .addToBackStack(UpdateFragment.class.getName())
                .commit());

        // The presenter answers in updateProfileDetails once the store has read the events.
        presenter.setProfileView(this);
        // Must follow setProfileView, since the answer goes to whichever view was set.
        presenter.updateProfile();
        return view;
    }

    @Override
    public void updateProfileDetails(String username, Bitmap qrCode, List<Event> events) {
        userNameView.setText(username);
        // Without a saved QR the app logo is shown, as QrDisplayActivity does.
        if (qrCode != null) {
            qrImageView.setImageBitmap(qrCode);
        } else {
            qrImageView.setImageResource(R.drawable.jaldelia_logo);
        }
        // events must not be null; an empty list shows emptyText and still gets an adapter with no
        // rows. Each call builds a new adapter, so a refresh replaces the whole list. Event
        // details are added rather than replaced, so this screen stays underneath them.
        emptyText.setVisibility(events.isEmpty() ? View.VISIBLE : View.GONE);
        // A tap opens the event's details over this screen, as the other event lists do.
        eventsRecyclerView.setAdapter(new EventListRecyclerViewAdapter(events, (event, element) ->
                getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.fragmentContainer, EventDetailsFragment.newInstance(event, null), EventDetailsFragment.class.getName())
                        .addToBackStack(EventDetailsFragment.class.getName())
                        .commit()));
    }
}
