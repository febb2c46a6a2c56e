package org.jaldelia.app.chatFeature;

import d.c.c.d0.b_2;

import java.util.ArrayList;

/**
 * Chat reply holding a status code and a message list. Getters and setters read and write these
 * same fields.
 */
public class ChatMessage {

    @b_2("status_code")
    public int StatusCode;

    @b_2("message")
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
