package org.jaldelia.app.register;

import d.c.c.d0.b_2;

import java.util.List;

/**
 * Response body for registration, carrying a status code and a list of messages.
 */
public class RegisteredEvents {

    @b_2("message")
    public List<String> message = null;
    @b_2("status_code")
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
