/*
 * Holds a question and the answer the form records for it. answer starts at 0 and, having no
 * setter, is written directly to the public field.
 */
package org.jaldelia.app.feedback;

/**
 * One feedback question, its type (1 rating, 2 plain text, 3 multiple choice) and the answer
 * given on screen (the rating, or 1 for a ticked checkbox).
 */
public class FeedBack {

    public String question;
    public int questionType;
    public float answer;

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
