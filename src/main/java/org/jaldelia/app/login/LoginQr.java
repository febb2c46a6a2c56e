/*
 * Gson maps status_code and message. Callers check the status before treating the message as image
 * data.
 */
package org.jaldelia.app.login;

import com.google.gson.annotations.SerializedName;

/**
 * Response of the QR routes (and /user/fcm/add). On status 200 from a QR route the message is the
 * QR image as a Base64 PNG.
 */
public class LoginQr {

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
