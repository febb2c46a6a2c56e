/*
 * Supplies profile data from three sources: SharedPreferences for the name and e-mail, a PNG file
 * under the app's external files directory for the QR, and JaldeliaStore for events. The
 * constructor injects its fields through the application component, so every getter works once it
 * returns.
 */
package org.jaldelia.app.profile;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.database.JaldeliaStore;
import org.jaldelia.app.events.Event;
import org.jaldelia.app.login.LoginModel;
import org.jaldelia.app.util.JaldeliaUtils;

/**
 * Reads what the profile shows: the stored user name, the QR saved at login and the subscribed
 * events from the store.
 */
public class ProfileModel {

    @Inject
    public SharedPreferences preferences;

    @Inject
    public JaldeliaStore jaldeliaStore;

    /**
     * Kept for getQrBitmap, which needs it to find the external files directory.
     */
    public Context mContext;

    /**
     * context must be the JaldeliaApplication instance, otherwise the cast throws
     * ClassCastException.
     */
    public ProfileModel(Context context) {
        mContext = context;
        ((JaldeliaApplication) context).getJaldeliaApplicationComponent().inject(this);
    }

    public String getUserName() {
        // Returns an empty string, never null, when no name is stored.
        return preferences.getString(LoginModel.USERNAME, "");
    }

    /**
     * The file LoginModel.saveQr wrote for the logged-in address, or null when there is none.
     */
    public Bitmap getQrBitmap() {
        String username = JaldeliaUtils.emailToUsername(preferences.getString(LoginModel.EMAIL, ""));
        // The path is Jaldelia/<username>_p20.png under that directory; for a derived username
        // "user1", the file is Jaldelia/user1_p20.png.
        File qrFile = new File(mContext.getExternalFilesDir(null), "Jaldelia/" + username + "_p20" + ".png");
        // A missing file yields null, and BitmapFactory also returns null for a file it cannot
        // decode.
        return qrFile.exists() ? BitmapFactory.decodeFile(qrFile.getAbsolutePath()) : null;
    }

    /**
     * The stored events whose registered flag is set, in store order.
     */
    public Observable<List<Event>> getEventDetails() {
        // Each list that getAllEvents emits becomes one filtered list. toList emits even when
        // nothing matches, so the subscriber gets an empty list rather than nothing.
        return jaldeliaStore.getAllEvents()
                .flatMap(events -> Observable.fromIterable(events)
                        .filter(Event::getRegistered)
                        .toList()
                        .toObservable());
    }
}
