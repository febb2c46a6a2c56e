package org.jaldelia.app.feedback;

/**
 * One feedback question and its type (1 rating, 2 plain text, 3 multiple choice).
 */
public class FeedBack {

    public String question;
    public int questionType;

    public FeedBack(String question, int questionType) {
        this.question = question;
        this.questionType = questionType;
    }

    public String getQuestion() {
        return question;
    }

    public int getQuestionType() {
        return questionType;
    }
}
