/*
 * Callbacks through which the presenter reports a submission's success or its failure message.
 */
package org.jaldelia.app.feedback;

public interface FeedbackView {
    void feedbackSuccess(FeedbackRegister register);
    void feedbackFailure(String message);
}
