/*
 * ButterKnife binding that looks up the activity's recycler view and two text fields by id and
 * assigns them, then clears them again on unbind.
 */
package org.jaldelia.app.feedback;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jaldelia.app.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  public FeedbackActivity target;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view is missing or has another type, so the layout must
    // contain all three ids.
    target.feedbackRecyclerView = Utils.findRequiredViewAsType(source, R.id.feedback_recyclerView, "field 'feedbackRecyclerView'", RecyclerView.class);
    target.feedbackSuggestionsEditText = Utils.findRequiredViewAsType(source, R.id.feedback_suggestions_editText, "field 'feedbackSuggestionsEditText'", EditText.class);
    target.feedbackArtistsEditText = Utils.findRequiredViewAsType(source, R.id.feedback_artists_editText, "field 'feedbackArtistsEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedbackRecyclerView = null;
    target.feedbackSuggestionsEditText = null;
    target.feedbackArtistsEditText = null;
  }
}
