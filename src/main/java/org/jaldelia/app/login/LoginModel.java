/*
 * Persists login results and saves QR images. loginTrue writes the login flag, email, token,
 * username, user id and a reset QR flag to the injected SharedPreferences, and mirrors status,
 * email-derived names and id into LoginUtilities. saveQr decodes a Base64 PNG payload, writes it
 * under the app's external files directory and registers the file with the MediaStore through
 * addImageToGallery. Only the Context constructor sets preferences and mContext; the no-arg
 * constructor leaves both null.
 */
package org.jaldelia.app.login;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;

public class LoginModel
{
    /**
     * Preference keys. loginTrue stores USERID as an int, LOGGED_IN and QR_STATUS as booleans, and
     * EMAIL, TOKEN and USERNAME as strings.
     */
    public static final String LOGGED_IN = "logged_in";
    public static final String TOKEN = "token";
    public static final String EMAIL = "email";
    public static final String USERNAME = "username";
    public static final String QR_STATUS = "Qr_status";
    public static final String USERID = "user-id";
    public static final String AMOUNT = "amount";
    public static final String GENDER = "gender";
    public static final String TSHIRT_SIZE = "tshirt_size";

    @Inject
    public SharedPreferences preferences;

    public Context mContext;

    public LoginModel()
    {
    }

    /**
     * Inserts a MediaStore row pointing at the file path, with PNG type and the current time as
     * date taken.
     */
    public static void addImageToGallery(final String filePath, final Context context) {

        ContentValues values = new ContentValues();

        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.MediaColumns.DATA, filePath);

        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    public void editQrBoolean(boolean value)
    {
        preferences.edit().putBoolean(QR_STATUS, value).apply();
    }

    /**
     * Does nothing unless the login status code is 200.
     */
    public void loginTrue(String email, LoginRegister loginRegister, String username)
    {

        if (loginRegister.getStatusCode() == 200)
        {
            // All keys go into one editor with a single apply, so they land together; apply writes
            // to disk asynchronously.
            preferences.edit().putBoolean(LOGGED_IN, true)
                    .putString(EMAIL, email).putString(TOKEN, loginRegister.getMessage()).putString(USERNAME, username).putInt(USERID, loginRegister.getUserId())
                    .putBoolean(QR_STATUS, false).apply();

            //modifying static variables
            LoginUtilities.setStatus(2);
            LoginUtilities.setUsername(email);
            LoginUtilities.setUserProfileName(email.split("(?=@)")[0]);
            LoginUtilities.setUserId(loginRegister.getUserId());
        }
    }

    /**
     * Returns true only when the PNG was written and the gallery insert finished. Any exception
     * gives false: an undecodable payload yields a null bitmap that fails at compress, and a
     * missing external files dir fails at getAbsolutePath.
     */
    public boolean saveQr(String username, String qrBase64)
    {
        try
        {
            byte[] qrBytes = Base64.decode(qrBase64.getBytes(), Base64.DEFAULT);
            Bitmap qrBitmap = BitmapFactory.decodeByteArray(qrBytes, 0, qrBytes.length);

            String path = mContext.getExternalFilesDir(null).getAbsolutePath() + "/Jaldelia/";
            File dir = new File(path);
            if (!dir.exists())
            {
                dir.mkdir();
            }

            // For example, username alice gives the file alice_p20.png in the Jaldelia folder.
            path = path + "/" + username + "_p20" + ".png";
            // Closed also when the payload is no bitmap or the write fails.
            try (FileOutputStream out = new FileOutputStream(path))
            {
                qrBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            }
            addImageToGallery(path, mContext);
            return true;
        } catch (Exception e)
        {
            return false;
        }
    }

    /**
     * context must be the JaldeliaApplication instance, otherwise the cast throws
     * ClassCastException.
     */
    public LoginModel(Context context)
    {
        mContext = context;
        JaldeliaApplication application = (JaldeliaApplication) context;
        application.getJaldeliaApplicationComponent().inject(this);
    }
}
