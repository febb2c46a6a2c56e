/*
 * Contract for sending feedback responses and for attaching or detaching the screen that receives
 * the results.
 */
package org.jaldelia.app.feedback;

import java.util.List;

public interface FeedbackPresenter {
    void sendFeedback(List<FeedbackResponse> feedbackResponse, boolean isAdmin);

    void setFeedbackView(FeedbackView feedbackView);
}
