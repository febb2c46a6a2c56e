package org.jaldelia.app.feedback;

import d.c.c.d0.b_2;

/**
 * One answer: a 1-based question id and its text. The text is a rating digit, a string of checkbox
 * flags or free text, and may be "".
 */
public class FeedbackResponse {

    @b_2("question_id") public int questionId;
    @b_2("response") public String response;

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
