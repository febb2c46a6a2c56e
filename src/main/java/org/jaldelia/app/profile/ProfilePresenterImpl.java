package org.jaldelia.app.profile;

import android.content.Context;
import android.graphics.Bitmap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.api.JaldeliaApi;
import org.jaldelia.app.events.Event;

public class ProfilePresenterImpl implements ProfilePresenter {

    @Inject
    public ProfileModel profileModel;

    @Inject
    public JaldeliaApi jaldeliaApi;

    public ProfileView profileView;

    public Context mContext;

    /**
     * The context must be the JaldeliaApplication instance; any other Context, such as an Activity,
     * fails the cast. Fields are injected before mContext is set.
     */
    public ProfilePresenterImpl(Context context) {
        ((JaldeliaApplication)context).getJaldeliaApplicationComponent().inject(this);
        this.mContext = context;
    }

    @Override
    public void setProfileView(ProfileView profileView) {
        this.profileView = profileView;
    }

    @Override
    public void updateProfile() {
        final String username = profileModel.getUserName();
        final Bitmap qrCodeBitmap = profileModel.getQrBitmap();
        // Username and QR bitmap are read once, at call time; only the event list waits, and it
        // arrives on the main thread so the view can be touched. setProfileView must run first.
        profileModel.getEventDetails().observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Consumer<List<Event>>() {
                    @Override
                    public void accept(List<Event> events) throws Exception {
                        profileView.updateProfileDetails(username,qrCodeBitmap,events);
                    }
                },
                // A failed read of the store leaves the screen as it is instead of crashing.
                throwable -> { }
        );
    }
}
