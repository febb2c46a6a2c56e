/*
 * Gson fills the two public fields from the JSON keys "message" and "sender". The accessors only
 * read or replace those fields.
 */
package org.jaldelia.app.chatFeature;

import com.google.gson.annotations.SerializedName;

/**
 * One chat message as /chat/newmessage returns it: the text and its sender ("user" or "admin").
 */
public class ChatData {

    @SerializedName("message")
    public String message;

    @SerializedName("sender")
    public String sender;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }
}
