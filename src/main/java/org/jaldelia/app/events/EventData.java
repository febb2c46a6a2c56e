/*
 * Gson fills both fields from the response. events stays null when the "message" key is absent,
 * and the getters return the fields unchanged.
 */
package org.jaldelia.app.events;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the /events/details response: a status code and the events under "message".
 */
public class EventData {

    @SerializedName("status_code")
    public int statusCode;

    @SerializedName("message")
    public List<Event> events;

    public int getStatusCode() {
        return statusCode;
    }

    public List<Event> getEvents() {
        return events;
    }
}
