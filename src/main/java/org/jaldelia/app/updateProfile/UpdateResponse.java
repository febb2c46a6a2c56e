/*
 * Gson model of an update reply: the JSON status_code maps to statusCode and message maps to an
 * UpdateData object, with plain accessors over the public fields.
 */
package org.jaldelia.app.updateProfile;

import com.google.gson.annotations.SerializedName;

public class UpdateResponse {

    /**
     * Integer rather than int, so a reply without status_code leaves this null instead of 0.
     */
    @SerializedName("status_code")
    public Integer statusCode;
    @SerializedName("message")
    public UpdateData message;

    public UpdateData getMessage() {
        return message;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setMessage(UpdateData message) {
        this.message = message;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }
}
