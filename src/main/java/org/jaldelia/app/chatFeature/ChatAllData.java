package org.jaldelia.app.chatFeature;

import com.google.gson.annotations.SerializedName;

/**
 * One message of the chat history: text, sender ("user" or "admin") and its time.
 */
public class ChatAllData {

    @SerializedName("message")
    public String message;

    @SerializedName("sender")
    public String sender;

    @SerializedName("timestamp")
    public String timeStamp;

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

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
