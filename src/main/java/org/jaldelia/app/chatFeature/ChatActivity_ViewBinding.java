/*
 * ButterKnife binding that finds the chat activity's send button, text field and list by id and
 * assigns them to its fields. unbind clears those fields, and it can only do so once.
 */
package org.jaldelia.app.chatFeature;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jaldelia.app.R;

public class ChatActivity_ViewBinding implements Unbinder {
  public ChatActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws if an id is missing or the view has another type, and names the
   * field in its message.
   */
  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    target.sendMessage = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'sendMessage'", ImageButton.class);
    target.editMessage = Utils.findRequiredViewAsType(source, R.id.chat_text, "field 'editMessage'", EditText.class);
    target.chatRecyclerView = Utils.findRequiredViewAsType(source, R.id.recylerViewChat, "field 'chatRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    // A second unbind throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendMessage = null;
    target.editMessage = null;
    target.chatRecyclerView = null;
  }
}
