/*
 * Gson fills statusCode and message from the profile update's JSON keys; a missing key leaves 0 or
 * null.
 */
package org.jaldelia.app.updateProfile;

import com.google.gson.annotations.SerializedName;

/**
 * Response of /user/app/update: a status code and a message.
 */
public class ChangeResponse {

    @SerializedName("status_code")
    public int statusCode;

    @SerializedName("message")
    public String message;

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
