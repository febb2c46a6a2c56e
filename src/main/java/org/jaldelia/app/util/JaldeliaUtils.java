/*
 * Static constants and helpers shared across the app: key strings, parcel keys, base URLs with API
 * routes, conversions between dp and pixels, and image loading that also saves the loaded image to
 * a file. The base URL is a mutable static, so a call to setBaseUrlInsecure changes what
 * getJaldeliaBaseUrl returns for every caller afterwards.
 */
package org.jaldelia.app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class JaldeliaUtils {

    public static final String LOGIN_CHECK = "login";
    public static final String REGISTERED = "registered";
    public static final String USER_DETAILS = "JaldeliaUserDetails";
    public static final String USERNAME = "username";
    public static final String EMAIL = "email";
    public static final String USERID = "user-id";
    public static final String TOKEN = "token";
    public static final String TAG = "Jaldelia";
    public static final String BASE_URL_VERSION = "/20";
    /**
     * Not final so setBaseUrlInsecure can replace it; callers read it through getJaldeliaBaseUrl.
     */
    public static String JALDELIA_BASE_URL = "https://api.festival.example";

    public static final String HUMAN_LIBRARY_INSTRUCTION_SHOW = "human_library_instruction_show";
    public static final String SCHEDULE_INSTRUCTION_SHOW = "schedule_instruction_shown";
    public static final String MAIN_MENU_ITEMS_SCROLLED = "main_menu_items_scrolled";
    public static String EVENTS_PARCELABLE = "events_parcelable";
    public static String EVENT_PARCELABLE = "event_parcelable";

    public static String QR_ROUTE = "/pr/qr";
    public static String QR_TSHIRT_ROUTE = "/tshirt/qr";

    public static String CRASH_BASE_URL = "https://crash-reports.example";




    // Splits just before '@', so the first part is the local part of the address
    public static String emailToUsername(String email) {
        String[] usernameArray = email.split("(?=@)");
        return usernameArray[0];
    }

    public static float dpToPx(int dp) {
        // Uses the system display metrics rather than an app Context; at density 2.0, 16 dp
        // becomes 32.0 px.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int pxToDp(int px) {
        // The division result is truncated toward zero by the cast: 45 px at density 2.0 gives 22,
        // not 22.5.
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // densityDpi over DENSITY_DEFAULT (160) gives the scale, so at 480 dpi 10 dp becomes 10 ×
        // 3 = 30 px; the float cast keeps the ratio from being integer-divided.
        float px = dp * (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
        return px;
    }

    /**
     * Every later getJaldeliaBaseUrl call returns plain http for the same host.
     */
    public static void setBaseUrlInsecure() {
        JALDELIA_BASE_URL = "http://api.festival.example";
    }

    public static String getJaldeliaBaseUrl() {
        return JALDELIA_BASE_URL;
    }

    public static void usePicasso(Context context, String imagePath, final ImageView imageView, final File outputFile) {
        Picasso.with(context)
                .load(imagePath)
                .into(imageView, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        // Reads the bitmap back from the ImageView once Picasso has set it, then
                        // encodes and writes it on a new thread so the file work stays off the
                        // main thread.
                        new Thread(() -> {
                            try {
                                Bitmap image = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                                FileOutputStream outStream = new FileOutputStream(outputFile);
                                // Quality 100 is the highest JPEG setting, and opening the
                                // FileOutputStream replaces any earlier content of outputFile.
                                image.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                                outStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }).start();
                    }

                    @Override
                    public void onError() {
                        // On a load failure nothing is written to outputFile; only an error is
                        // logged under the app tag.
                        Log.e(TAG, "Picasso failed to load image");
                    }
                });
    }
}
