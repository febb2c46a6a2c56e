/*
 * Gson model for a chat response, holding the status code and the list of messages read from the
 * message key.
 */
package org.jaldelia.app.chatFeature;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ChatMessage {

    @SerializedName("status_code")
    public int statusCode;

    /**
     * The JSON key is message even though it holds the whole list. A missing key leaves this null.
     */
    @SerializedName("message")
    public ArrayList<ChatAllData> chatDataList;

    public ArrayList<ChatAllData> getChatDataList() {
        return chatDataList;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setChatDataList(ArrayList<ChatAllData> chatDataList) {
        this.chatDataList = chatDataList;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
