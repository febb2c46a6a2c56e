/*
 * ProfileFragment calls both methods from onCreateView, passing itself to setProfileView.
 */
package org.jaldelia.app.profile;

/**
 * setProfileView must be called before updateProfile, which reports through the view.
 */
public interface ProfilePresenter {

    void setProfileView(ProfileView profileView);

    void updateProfile();
}
