/*
 * Callbacks a chat screen gives the presenter: full list, one new message, error.
 */
package org.jaldelia.app.chatFeature;

import java.util.ArrayList;

public interface ChatView {

    void inflateAllMessages(ArrayList<ChatAllData> allData);

    void updateMessageList(ChatData data);

    void errorToast();
}
