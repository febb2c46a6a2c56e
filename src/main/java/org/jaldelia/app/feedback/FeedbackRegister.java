/*
 * Gson maps the keys status_code and message onto the two fields, and the getters just return
 * them.
 */
package org.jaldelia.app.feedback;

import com.google.gson.annotations.SerializedName;

/**
 * Response of /QA/user/response: a status code and a message.
 */
public class FeedbackRegister {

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
