/*
 * Gson fills statusCode and message from the JSON keys; a missing key leaves 0 or null, which the
 * getters return unchanged.
 */
package org.jaldelia.app.register;

import com.google.gson.annotations.SerializedName;

/**
 * Response of /user/register: a status code and a message.
 */
public class RegisterResponse {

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
