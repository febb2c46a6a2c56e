/*
 * Gson model for a response that carries a list of message strings and a status code, read from
 * the JSON keys message and status_code.
 */
package org.jaldelia.app.register;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegisteredEvents {

    @SerializedName("message")
    public List<String> message = null;
    /**
     * Integer rather than int, so a response without status_code leaves this field null.
     */
    @SerializedName("status_code")
    public Integer statusCode;

    public List<String> getMessage() {
        return message;
    }

    public void setMessage(List<String> message) {
        this.message = message;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

}
