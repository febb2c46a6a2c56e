/*
 * Holds one answer for the request body, serialized by Gson under the keys question_id and
 * response. FeedbackActivity sends ids 1-9, with all checkbox answers joined into one string under
 * id 7.
 */
package org.jaldelia.app.feedback;

import com.google.gson.annotations.SerializedName;

public class FeedbackResponse {

    @SerializedName("question_id") public int questionId;
    @SerializedName("response") public String response;

    public FeedbackResponse(int questionId, String response) {
        this.questionId = questionId;
        this.response = response;
    }

    public int getQuestionId() {
        return questionId;
    }

    public String getResponse() {
        return response;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
