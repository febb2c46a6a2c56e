package org.jaldelia.app.chatFeature;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Chat reply holding a status code and a message list. Getters and setters read and write these
 * same fields.
 */
public class ChatMessage {

    @SerializedName("status_code")
    public int StatusCode;

    @SerializedName("message")
    public ArrayList<ChatAllData> ChatDataList;

    public ArrayList<ChatAllData> getChatDataList() {
        return ChatDataList;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    public void setChatDataList(ArrayList<ChatAllData> chatDataList) {
        ChatDataList = chatDataList;
    }

    public void setStatusCode(int statusCode) {
        StatusCode = statusCode;
    }
}
