/*
 * Receives everything the profile screen shows in one call: a username, a QR bitmap and a list of
 * events.
 */
package org.jaldelia.app.profile;

import android.graphics.Bitmap;

import java.util.List;

import org.jaldelia.app.events.Event;

public interface ProfileView {

    void updateProfileDetails(String username, Bitmap qrCode, List<Event> events);
}
