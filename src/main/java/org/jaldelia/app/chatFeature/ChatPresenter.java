/*
 * Contract for a chat presenter: load messages, send one, attach a view.
 */
package org.jaldelia.app.chatFeature;

public interface ChatPresenter {

    void getAllMessage();

    void sendMessage(String message);

    void setChatView(ChatView chatView);

}
