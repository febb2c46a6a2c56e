/*
 * Gson fills both fields from the JSON keys status_code and message. The getters return them
 * unchanged, and the defaults are 0 and null.
 */
package org.jaldelia.app.events;

import com.google.gson.annotations.SerializedName;

/**
 * Response of /events/register and /events/unregister: a status code and a message.
 */
public class EventRegister {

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
