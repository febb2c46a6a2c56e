/*
 * Gson-mapped reply that holds one chat message under the JSON key "message" and a numeric status
 * under "status_code", with plain getters and setters.
 */
package org.jaldelia.app.chatFeature;

import com.google.gson.annotations.SerializedName;

public class ChatOneMessage {

    @SerializedName("message")
    public ChatData oneMessage;

    @SerializedName("status_code")
    public int statusCode;

    public ChatData getOneMessage()
    {
        return oneMessage;
    }

    public int getStatusCode()
    {
        return statusCode;
    }

    public void setOneMessage(ChatData oneMessage)
    {
        this.oneMessage = oneMessage;
    }

    public void setStatusCode(int statusCode)
    {
        this.statusCode = statusCode;
    }
}
