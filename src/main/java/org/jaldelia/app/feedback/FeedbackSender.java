/*
 * Request body for the feedback API call, built by FeedbackPresenterImpl.sendFeedback. Gson
 * serializes it with the responses under data, plus is_admin, user_id and user_token. Java field
 * names can change without altering the JSON, but changing a SerializedName value changes what the
 * server receives.
 */
package org.jaldelia.app.feedback;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedbackSender {

    @SerializedName("data") public List<FeedbackResponse> feedbackResponses;
    /**
     * Boxed Boolean; sendFeedback's primitive boolean argument is autoboxed into it.
     */
    @SerializedName("is_admin") public Boolean isAdmin;
    @SerializedName("user_id") public int userId;
    @SerializedName("user_token") public String userToken;

    public FeedbackSender(List<FeedbackResponse> feedbackResponses, Boolean isAdmin, int userId, String userToken) {
        this.feedbackResponses = feedbackResponses;
        this.isAdmin = isAdmin;
        this.userId = userId;
        this.userToken = userToken;
    }

    public Boolean getAdmin() {
        return isAdmin;
    }

    public List<FeedbackResponse> getFeedbackResponses() {
        return feedbackResponses;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setAdmin(Boolean admin) {
        isAdmin = admin;
    }

    public void setFeedbackResponses(List<FeedbackResponse> feedbackResponses) {
        this.feedbackResponses = feedbackResponses;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
