/*
 * Gson fills statusCode and message from the score update's JSON keys; a missing key leaves 0 or
 * null.
 */
package org.jaldelia.app.scoreboard;

import com.google.gson.annotations.SerializedName;

/**
 * Response of /user/updategamescore: a status code and a message.
 */
public class ScoreRegister {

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
