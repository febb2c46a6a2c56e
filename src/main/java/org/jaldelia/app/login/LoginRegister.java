/*
 * Gson maps status_code, message and user_id. userId stays 0 when the response has no user_id key,
 * and the getters return the fields unchanged.
 */
package org.jaldelia.app.login;

import com.google.gson.annotations.SerializedName;

/**
 * Response of /auth/app. On status 200 the message is the user's token.
 */
public class LoginRegister {

    @SerializedName("status_code")
    public int statusCode;

    @SerializedName("message")
    public String message;

    @SerializedName("user_id")
    public int userId;

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public int getUserId() {
        return userId;
    }
}
