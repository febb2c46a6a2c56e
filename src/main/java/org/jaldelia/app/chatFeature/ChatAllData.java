/*
 * Adds the message time, read from the JSON key "timestamp", to the text and sender inherited from
 * ChatData.
 */
package org.jaldelia.app.chatFeature;

import com.google.gson.annotations.SerializedName;

/**
 * One message of the chat history: text, sender ("user" or "admin") and its time.
 */
public class ChatAllData extends ChatData {

    @SerializedName("timestamp")
    public String timeStamp;

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
